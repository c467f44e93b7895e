/*
 * Loads default units for the device's country, saves edited units through the settings repository
 * and copies backend units into the unit list provider. Repository calls run on ioScheduler and
 * deliver results on mainScheduler. onInitialize must inject the dependencies and attachView must
 * set the country code before the other methods run.
 */
package com.ixtatia.mm.android.settings.presenter

import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.common.data.units.UserUnits
import com.ixtatia.mm.android.settings.SettingsRepository
import com.ixtatia.mm.android.settings.json.UnitSettingsItemModel
import com.ixtatia.mm.android.settings.presenter.IUnitSettingsContract.IUnitSettingsListener
import com.ixtatia.mm.android.settings.presenter.IUnitSettingsContract.IUnitSettingsPresenter
import com.ixtatia.mm.android.status.units.UnitListProvider
import com.ixtatia.mm.android.util.BasePresenter
import org.pmw.tinylog.Logger
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * Presenter for the unit settings.
 */
class UnitSettingsPresenter() : BasePresenter<IUnitSettingsListener>(), IUnitSettingsPresenter{

    @Inject
    lateinit var unitListProvider: UnitListProvider

    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * Country of the default locale, set in attachView; saveUnits and showDefaultUnits throw if
     * they read it before then.
     */
    lateinit var defaultCountryCode: String

    override fun onInitialize() {
        val app = OscarApplication.getInstance()
        // Without the application or its component nothing is injected, so the lateinit fields
        // stay unset and their first access fails.
        if (app != null) {
            val component = app.getOscarComponent()
            component?.inject(this)
        }
    }

    override fun attachView(view: IUnitSettingsListener?) {
        super.attachView(view)
        this.defaultCountryCode = Locale.getDefault().country
    }

    fun saveUnits(unitsList: ArrayList<UnitSettingsItemModel>) {
        val userUnit = unitListProvider.createUserUnits(unitsList, defaultCountryCode)
        // On success the units are stored and the view is told; a failure goes to view.onError.
        addSubscription(settingsRepository.setUnits(userUnit)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe ({
                    units ->  applyUnits(units)
                }) { throwable -> view.onError(throwable) })
    }


    fun getUnitsProvider() : UnitListProvider {
        return unitListProvider
    }

    fun showDefaultUnits() {
        val items = unitListProvider.getUnitSettingsItems(defaultCountryCode)
        view.onUnitSettingsLoaded(items)
    }

    /**
     * Stores the fetched units in the provider without notifying the view, and only logs errors.
     */
    fun loadUnitDataFromBackend() {
        addSubscription(settingsRepository.fetchUnits()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe ( { units ->
                    val provider = getUnitsProvider()
                    provider.saveUserUnits(units)
                }, { Logger.error(it) }))
    }

    private  fun applyUnits(userUnit: UserUnits):Unit {
        unitListProvider.saveUserUnits(userUnit)
        view.onUnitsUpdated()
    }
}
