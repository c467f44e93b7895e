/*
 * Callback asking the implementer to show the phenotype dialog.
 */
package com.ixtatia.mbparkingkit.listeners

interface IServiceDialogFactoryListener {
    fun showPhenotypeDialog()
}
