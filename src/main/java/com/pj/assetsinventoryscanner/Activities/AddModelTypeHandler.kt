/*
 * Forwards a new model type string to the activity's view model through setModelType.
 */
package com.pj.assetsinventoryscanner.Activities


internal class AddModelTypeHandler(private val activity: AddEditModelTypeActivity) :
    Function1<String, Unit> {

    override fun invoke(newModelType: String) {
        activity.viewModel.setModelType(newModelType)
    }
}
