/*
 * Holds the content of a generic pop-up request and serializes it with writeXml into one empty
 * <request-generic-pop-up> element whose data lives entirely in attributes. The constructor fills
 * id, button count, button commands, image and timeout, while setHeader, setBody and setFooter
 * each add a text section with its alignment and optional format. writeXml reads the field values
 * at call time, so setters must run before it. Fields that are null, empty or not positive are
 * left out of the output rather than written as defaults.
 */
package com.ixtatia.companion.bluetooth.models;

import android.text.TextUtils;
import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import org.xmlpull.v1.XmlSerializer;

/**
 * Builds the <request-generic-pop-up> message.
 */
public class RequestGenericPopUp {
    /**
     * Both counters are emitted only when greater than zero, so 0 or a negative value drops the
     * buttons or timeout attribute entirely.
     */
    private int numberOfButtons, timeOut;
    private String popUpId, imageId, bodyText, headerText, footerText, bodyTextFormat, headerTextFormat, footerTextFormat;
    private MbEnums.Align headerAlign, bodyAlign, footerAlign;
    /**
     * Stored by reference as passed in. Entries become attributes button1, button2 and so on in
     * list order, independently of numberOfButtons: a list of three with numberOfButtons 2 still
     * writes button1 to button3.
     */
    private ArrayList<String> buttonCmds;
    private final String logTag = RequestGenericPopUp.class.getSimpleName();

    /**
     * Header, body and footer start null and are omitted from the XML until their setters supply
     * non-empty text.
     */
    public RequestGenericPopUp(String popUpId,
                               int numberOfButtons,
                               ArrayList<String> buttonCmds,
                               String imgId,
                               int timeOut) {
        this.setTimeOut(timeOut);
        this.setPopUpId(popUpId);
        this.setNumberOfButtons(numberOfButtons);
        this.setImgId(imgId);
        this.setButtonCmds(buttonCmds);
    }

    public MbEnums.Align getBodyAlign() {
        return bodyAlign;
    }

    public String getBodyText() {
        return bodyText;
    }

    public String getBodyTextFormat() {
        return bodyTextFormat;
    }

    public ArrayList<String> getButtonCmds() {
        return buttonCmds;
    }

    public MbEnums.Align getFooterAlign() {
        return footerAlign;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getFooterTextFormat() {
        return footerTextFormat;
    }

    public MbEnums.Align getHeaderAlign() {
        return headerAlign;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getHeaderTextFormat() {
        return headerTextFormat;
    }

    public String getImgId() {
        return imageId;
    }

    public int getNumberOfButtons() {
        return numberOfButtons;
    }

    public String getPopUpId() {
        return popUpId;
    }

    public int getTimeOut() {
        return timeOut;
    }

    /**
     * The three values travel together: if bodyText is null or empty, writeXml skips the alignment
     * and format as well, even when they are set; setHeader and setFooter behave the same way.
     */
    public void setBody(String bodyText, MbEnums.Align bodyAlign, String bodyTextFormat) {
        this.bodyText = bodyText;
        this.bodyAlign = bodyAlign;
        this.bodyTextFormat = bodyTextFormat;
    }

    public void setButtonCmds(ArrayList<String> buttonCmds) {
        this.buttonCmds = buttonCmds;
    }

    public void setFooter(String footerText, MbEnums.Align footerAlign, String footerTextFormat) {
        this.footerText = footerText;
        this.footerAlign = footerAlign;
        this.footerTextFormat = footerTextFormat;
    }

    public void setHeader(String headerText, MbEnums.Align headerAlign, String headerTextFormat) {
        this.headerText = headerText;
        this.headerAlign = headerAlign;
        this.headerTextFormat = headerTextFormat;
    }

    public void setImgId(String imgId) {
        this.imageId = imgId;
    }

    public void setNumberOfButtons(int numberOfButtons) {
        this.numberOfButtons = numberOfButtons;
    }

    public void setPopUpId(String popUpId) {
        this.popUpId = popUpId;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * Builds the XML from scratch on every call with a fresh serializer and writer, so it can be
     * called repeatedly. No startDocument is issued, so the result starts directly with the
     * element and carries no XML declaration. If the serializer throws, the error is logged and
     * the text written up to that point is returned instead of an exception.
     */
    public String writeXml() {
        final XmlSerializer xmlSerializer = Xml.newSerializer();
        final StringWriter stringWriter = new StringWriter(300);

        try {
            xmlSerializer.setOutput(stringWriter);
            xmlSerializer.startTag("", "request-generic-pop-up");
            if (this.popUpId != null && this.popUpId.length() > 0) {
                xmlSerializer.attribute("", "id", this.popUpId);
            }
            if (this.numberOfButtons > 0) {
                xmlSerializer.attribute("", "buttons", "" + this.numberOfButtons);
            }
            if (this.buttonCmds != null && this.buttonCmds.size() > 0) {
                for (int i = 0; i < this.buttonCmds.size(); i++) {
                    // Numbering starts at 1: for commands ["open","close"] this writes
                    // button1="open" and button2="close".
                    xmlSerializer.attribute("", "button" + (i + 1), this.buttonCmds.get(i));
                }
            }
            if (this.imageId != null && this.imageId.length() > 0) {
                xmlSerializer.attribute("", "imageIdentifier", this.imageId);
            }
            if (this.timeOut > 0) {
                xmlSerializer.attribute("", "timeout", "" + this.timeOut);
            }
            if (this.headerText != null && !TextUtils.isEmpty(this.headerText)) {
                xmlSerializer.attribute("", "header", this.headerText);
                // A missing alignment defaults to CENTER, and the text format is passed through as
                // given or left out when missing. Body and footer follow the same rule.
                xmlSerializer.attribute("", "header_align", headerAlign != null ? headerAlign.name() : MbEnums.Align.CENTER.name());
                if (headerTextFormat != null) {
                    xmlSerializer.attribute("", "header_textformat", headerTextFormat);
                }
            }
            if (this.bodyText != null && !TextUtils.isEmpty(this.bodyText)) {
                xmlSerializer.attribute("", "body", this.bodyText);
                xmlSerializer.attribute("", "body_align", this.bodyAlign != null ? this.bodyAlign.name() : MbEnums.Align.CENTER.name());
                if (bodyTextFormat != null) {
                    xmlSerializer.attribute("", "body_textformat", bodyTextFormat);
                }
            }
            if (this.footerText != null && !TextUtils.isEmpty(this.footerText)) {
                xmlSerializer.attribute("", "footer", this.footerText);
                xmlSerializer.attribute("", "footer_align", this.footerAlign != null ? footerAlign.name() : MbEnums.Align.CENTER.name());
                if (footerTextFormat != null) {
                    xmlSerializer.attribute("", "footer_textformat", footerTextFormat);
                }
            }
            // flush pushes the serializer's buffered output into the StringWriter; without it
            // toString could miss the closing part of the element.
            xmlSerializer.endTag("", "request-generic-pop-up");
            xmlSerializer.flush();
        } catch (IllegalArgumentException | IllegalStateException | IOException ex){
            MbLog.e(logTag, "error while writing xml", ex);
        }

         return stringWriter.toString();

    }

}
