/*
 * Builds a frameless explanation dialog in the Holo light theme that closes through either its
 * got-it button or the back key.
 */
package com.ixtatia.mm.android.qrcode

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.view.buttons.OscarButton

class QrExplanationFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog, because the theme it sets is the one
        // passed to the Dialog built there.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back always closes the dialog with dismiss instead of the default cancel path, even when
        // the dialog is set as not cancelable.
        return object : Dialog(activity, theme) {
            override fun onBackPressed() {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_qr_explanation, container, false)
        view.findViewById<OscarButton>(R.id.got_it).setOnClickListener { dismiss() }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }


    private var savedViews: HashMap<*, *>? = null

    /**
     * Clears the cached view references.
     */
    fun clearViews() {
        savedViews?.clear()
    }

}
