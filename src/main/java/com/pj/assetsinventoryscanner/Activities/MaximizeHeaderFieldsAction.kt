package com.pj.assetsinventoryscanner.Activities

import app.listeners.InventoryViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Each call flips the isLoading flag of the view model given to the constructor.
 */
internal class MaximizeHeaderFieldsAction(viewModel: InventoryViewModel) :
    FunctionReferenceImpl(
        0,
        viewModel,
        InventoryViewModel::class.java,
        "maximizeHeaderFieldsChanged",
        "maximizeHeaderFieldsChanged()V",
        0
    ),
    Function0<Any?> {

    override fun invoke() {
        ((receiver as InventoryViewModel).isLoading).value =
            !((receiver as InventoryViewModel).isLoading).value
    }
}
