/*
 * Shows a booking dialog whose content is a custom booking view driven by a presenter. The
 * constructor only stores its arguments. The view is inflated in onCreate, and then the presenter
 * is built with that view as its parking-details and booking listener. The presenter is then
 * attached to the view and given the booking data and class type, and finally the view refreshes
 * its infrastructure icon. The caller's permission and legal-profile listeners are kept only to be
 * handed on to the presenter.
 */
package com.ixtatia.mbparkingkit.offstreet.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.listeners.ILegalProfileActivityListener
import com.ixtatia.mbparkingkit.listeners.IParkingDetailsListener
import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetBookingListener
import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetCheckBookingPermissionListener
import com.ixtatia.mbparkingkit.offstreet.model.OffstreetBookingData
import com.ixtatia.mbparkingkit.offstreet.presenter.OffstreetCreateBookingPresenter

/***
 * This class is Offstreet createbooking components
 *
 */
class OffstreetCreateBookingDialog(
    context: Context,
    offstreetBookingData: OffstreetBookingData,
    iOffstreetCheckBookingListener: IOffstreetCheckBookingPermissionListener,
    classType: ClassType,
    iLegalProfileActivityListener: ILegalProfileActivityListener
) : Dialog(context, R.style.CustomDialogTheme){

    /**
     * Filled from the constructor arguments by init, and none of these is read before onCreate.
     */
    private lateinit var mContext : Context
    private lateinit var offstreetBookingData : OffstreetBookingData
    private lateinit var classType: OffstreetCreateBookingDialog.ClassType

    /**
     * Set in onCreate once the layout is inflated; reading either of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var offstreetCreateBookingView : OffstreetCreateBookingView
    private lateinit var offstreetCreateBookingPresenter: OffstreetCreateBookingPresenter
    private lateinit var iOffstreetCheckBookingListener : IOffstreetCheckBookingPermissionListener
    private lateinit var iLegalProfileActivityListener : ILegalProfileActivityListener


    /**
     * The primary constructor parameters are not properties, so they are copied into the lateinit
     * fields here for use once onCreate runs.
     */
    init {
            init(context, offstreetBookingData, iOffstreetCheckBookingListener, classType, iLegalProfileActivityListener)
    }

    private fun init(context: Context, offstreetBookingData: OffstreetBookingData, iOffstreetCheckBookingListener: IOffstreetCheckBookingPermissionListener, classType: ClassType, iLegalProfileActivityListener: ILegalProfileActivityListener) {
        mContext = context
        this.classType = classType
        this.offstreetBookingData = offstreetBookingData
        this.iOffstreetCheckBookingListener = iOffstreetCheckBookingListener
        this.iLegalProfileActivityListener = iLegalProfileActivityListener
    }


    /**
     * Both casts assume the inflated view implements IParkingDetailsListener and
     * IOffstreetBookingListener; if it does not, a ClassCastException is thrown. The view learns
     * about the presenter before setData runs, and the icon is refreshed only after the data is in
     * place.
     */
    private fun setOffstreetCreateBooking(){
        offstreetCreateBookingPresenter = OffstreetCreateBookingPresenter(context, iParkingDetailsListener = offstreetCreateBookingView as IParkingDetailsListener,iOffstreetBookingListener = offstreetCreateBookingView as IOffstreetBookingListener, iOffstreetCheckBookingListener = iOffstreetCheckBookingListener, iLegalProfileActivityListener = iLegalProfileActivityListener)

        // Control relation between View and Presenter
        setOffstreetCreateBookingController(offstreetCreateBookingPresenter)
        offstreetCreateBookingPresenter.setData(offstreetBookingData,classType)
        offstreetCreateBookingView.updateParkingInfrastructureIcon()
    }

    /**
     * Keeps the field and the view pointing at the same presenter instance.
     */
    private fun setOffstreetCreateBookingController(controller: OffstreetCreateBookingPresenter) {
        this.offstreetCreateBookingPresenter = controller
        offstreetCreateBookingView.setPresenter(controller)
    }

    /**
     * The view lookup must follow setContentView, because before it the id is not in the hierarchy
     * and the null result would fail the cast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_offstreet_create_booking)
        offstreetCreateBookingView = findViewById(R.id.parking_offstreet_create_booking_view) as OffstreetCreateBookingView
        setOffstreetCreateBooking()

    }

    /**
     * Records which screen the booking was opened from; it is passed unchanged to the presenter's
     * setData.
     */
    enum class ClassType {
        TRANSACTION_LIST_VIEW, DETAILS_VIEW
    }

}
