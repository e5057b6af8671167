/*
 * Declares the application class, inheriting all startup behaviour from HiltBaseApplication.
 */
package com.pj.assetsinventoryscanner.Activities

import app.listeners.HiltBaseApplication

class AssetsInventoryScannerApp : HiltBaseApplication() {
}
