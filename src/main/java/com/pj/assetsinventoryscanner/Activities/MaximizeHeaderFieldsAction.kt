/*
 * Function object bound to an AddEditModelTypeViewModel receiver; calling it flips that view
 * model's isLoading flag.
 */
package com.pj.assetsinventoryscanner.Activities

import app.listeners.AddEditModelTypeViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MaximizeHeaderFieldsAction(viewModel: AddEditModelTypeViewModel) :
    FunctionReferenceImpl(
        0,
        viewModel,
        AddEditModelTypeViewModel::class.java,
        "maximizeHeaderFieldsChanged",
        "maximizeHeaderFieldsChanged()V",
        0
    ),
    Function0<Any?> {

    /**
     * Writes the negation of the current isLoading value, so two calls restore the starting state.
     */
    override fun invoke() {
        ((receiver as AddEditModelTypeViewModel).isLoading).value =
            !((receiver as AddEditModelTypeViewModel).isLoading).value
    }
}
