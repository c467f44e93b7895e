/*
 * Hosts the on-street start parking screen in a dialog and connects it to its presenter. The
 * constructor only stores the payment data, class type and three outside listeners. onCreate
 * inflates the layout and finds the OnstreetStartParkingView. It then builds an
 * OnstreetStartParkingPresenter that receives that view as both its parking details listener and
 * its payment listener, along with the outside listeners. Finally it hands the presenter back to
 * the view and passes the data, so the view and the presenter hold references to each other.
 */
package com.ixtatia.mbparkingkit.onstreet.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.listeners.ILegalProfileActivityListener
import com.ixtatia.mbparkingkit.listeners.IMMCPLinkOutListener
import com.ixtatia.mbparkingkit.listeners.IParkingDetailsListener
import com.ixtatia.mbparkingkit.onstreet.listeners.IOnstreetCheckPaymentPermissionListener
import com.ixtatia.mbparkingkit.onstreet.listeners.IOnstreetPaymentListener
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetPaymentData
import com.ixtatia.mbparkingkit.onstreet.presenter.OnstreetStartParkingPresenter

/**
 * This Dialog is responsible for displaying Onstreet start parking view.
 * @see OnstreetStartParkingView for implementation details.
 */
class OnstreetStartParkingDialog(context: Context, onstreetPaymentData: OnstreetPaymentData, classType: ClassType, iOnstreetCheckPaymentPermissionListener: IOnstreetCheckPaymentPermissionListener
                                 , iLegalProfileActivityListener: ILegalProfileActivityListener, iMMCPLinkOutListener: IMMCPLinkOutListener) : Dialog(context, R.style.CustomDialogTheme) {
    private lateinit var onstreetStartParkingPresenter: OnstreetStartParkingPresenter
    private lateinit var onstreetStartParkingView: OnstreetStartParkingView
    private lateinit var mContext: Context
    private lateinit var classType: ClassType
    private lateinit var onstreetPaymentData: OnstreetPaymentData
    private lateinit var iOnstreetCheckPaymentPermissionListener: IOnstreetCheckPaymentPermissionListener
    private lateinit var iLegalProfileActivityListener: ILegalProfileActivityListener
    private lateinit var iMMCPLinkOutListener: IMMCPLinkOutListener

    /**
     * Only stores the arguments. The presenter cannot be built yet because the view it needs
     * exists only after onCreate inflates the layout.
     */
    init {
        init(context, onstreetPaymentData, classType, iOnstreetCheckPaymentPermissionListener, iLegalProfileActivityListener, iMMCPLinkOutListener)
    }

    private fun init(context: Context, onstreetPaymentData:OnstreetPaymentData, classType: ClassType, iOnstreetCheckPaymentPermissionListener: IOnstreetCheckPaymentPermissionListener
                     , iLegalProfileActivityListener: ILegalProfileActivityListener, iMMCPLinkOutListener: IMMCPLinkOutListener) {
        this.mContext = context
        this.classType = classType
        this.iOnstreetCheckPaymentPermissionListener = iOnstreetCheckPaymentPermissionListener
        this.iLegalProfileActivityListener = iLegalProfileActivityListener
        this.iMMCPLinkOutListener = iMMCPLinkOutListener
        this.onstreetPaymentData = onstreetPaymentData
    }

    /**
     * Keeps the presenter in the field and gives the view the same instance, so calls in both
     * directions go through one object.
     */
    private fun setOffstreetCreateBookingController(onstreetStartParkingPresenter: OnstreetStartParkingPresenter) {
        this.onstreetStartParkingPresenter = onstreetStartParkingPresenter
        onstreetStartParkingView.setPresenter(onstreetStartParkingPresenter)
    }

    /**
     * Must run after the view is found, since the view is used as both listener types. setData
     * comes last so the view already holds the presenter when the data is passed.
     */
    private fun setOnstreetStartParking() {
        val iParkingDetailsListener: IParkingDetailsListener = onstreetStartParkingView
        val iOnstreetPaymentListener: IOnstreetPaymentListener = onstreetStartParkingView
        onstreetStartParkingPresenter = OnstreetStartParkingPresenter(context, iParkingDetailsListener, iOnstreetPaymentListener, iOnstreetCheckPaymentPermissionListener
                , iLegalProfileActivityListener, iMMCPLinkOutListener)
        setOffstreetCreateBookingController(onstreetStartParkingPresenter)
        onstreetStartParkingPresenter.setData(onstreetPaymentData, classType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_onstreet_start_parking)
        // The view must be bound before setOnstreetStartParking, which reads this lateinit field
        // right away.
        onstreetStartParkingView = findViewById(R.id.parking_onstreet_start_payment_view)
        setOnstreetStartParking()
    }

    /**
     * Passed unchanged, together with the payment data, to the presenter's setData. The dialog
     * itself does not branch on it.
     */
    enum class ClassType {
        TRANSACTION_LIST_VIEW, DETAILS_VIEW
    }
}
