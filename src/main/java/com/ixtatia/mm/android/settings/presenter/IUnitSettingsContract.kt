/*
 * Defines the presenter and the callbacks that hand loaded units, save confirmation or an error
 * back to the view.
 */
package com.ixtatia.mm.android.settings.presenter

import com.ixtatia.mm.android.settings.json.UnitSettingsItemModel
import java.util.ArrayList

interface IUnitSettingsContract {
    interface IUnitSettingsPresenter

    interface IUnitSettingsListener {
        fun onUnitSettingsLoaded(units: ArrayList<UnitSettingsItemModel>)

        fun onUnitsUpdated()

        fun onError(error: Throwable)
    }
}
