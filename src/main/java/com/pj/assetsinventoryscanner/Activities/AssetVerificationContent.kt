package com.pj.assetsinventoryscanner.Activities

import androidx.compose.runtime.MutableState
import components.OptionsMenu
import app.ui.j4_2
import kotlin.jvm.internal.Lambda
import app.database.Asset

/**
 * Draws one asset row: a status icon chosen from the verified flags, then the name, code and
 * detail texts, plus the options menu when this row is the selected one.
 */
class AssetVerificationContent(
    private val index: Int,
    private val activity: VerifyAssetStep2Activity,
    private val verifiedState: MutableState<Boolean>,
    private val asset: Asset,
    private val padding: Float,
    private val selectedIndex: MutableState<Int>
) : Lambda<Unit>(2), Function2<n0.g_2, Int, Unit> {
    override fun invoke(composer: n0.g_2, changed: Int) {
        // The row is skipped only when the masked changed bits equal 2 and composer.v() is true;
        // otherwise the whole row is emitted again.
        if ((changed and 0xb) == 2 && composer.v()) {
            composer.C()
        } else {
            val modifier = z0.g_2.a_2.k
            val rowModifier = w.o1_2.b(z.o1_2.h(modifier, 1.0f), w.o1_2.c(composer))

            // Row layout node setup
            composer.e(693286680)
            val measurePolicy = z.b1_2.a(z.c_2.b, z0.a_2.a_3.i, composer)
            composer.e(1376089394)
            val density = composer.w(androidx.compose.ui.platform.n0_2.e_4) as m2.b_2
            val layoutDirection = composer.w(androidx.compose.ui.platform.n0_2.j_3) as m2.j_2
            val viewConfiguration =
                composer.w(androidx.compose.ui.platform.n0_2.n_3) as androidx.compose.ui.platform.y1_2
            val nodeFactory = u1.a_2.a_3.b_4
            val rowContent = s1.n_2.a(rowModifier)
            // If composer.z() is not an n0.d_2, f.f_2.C() runs and a NullPointerException is
            // thrown, so no row node is created for that composer.
            if (composer.z() !is n0.d_2<*>) {
                f.f_2.C()
                throw NullPointerException()
            }
            composer.u()
            // A new node is made from nodeFactory only when composer.m() is true; otherwise G() is
            // called, and the P calls below then set the measure policy, density and layout
            // direction.
            if (composer.m()) {
                composer.t(nodeFactory)
            } else {
                composer.G()
            }
            composer.x()
            i.a_2.P(composer, measurePolicy, u1.a_2.a_3.e_4)
            i.a_2.P(composer, density, u1.a_2.a_3.d_4)
            i.a_2.P(composer, layoutDirection, u1.a_2.a_3.f)
            val updater = androidx.fragment.app.w0_2.d(composer, viewConfiguration, u1.a_2.a_3.g, composer)
            rowContent(updater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)

            // Icon choice: verified and locationVerified both true gives the check circle; neither
            // verified nor partiallyVerified gives the default icon in the content colour; any
            // other mix, such as verified without location, gives the desktop icon.
            if (asset.verified && asset.locationVerified) {
                composer.e(-2072809405)
                val iconModifier = z.o1_2.k(modifier, 24f)
                // Vector icon is built once and cached
                var checkCircle = j0.d_2.a
                // The built icon is stored in j0.d_2.a, so the path below runs only while that
                // field is still null and later rows reuse the stored value.
                if (checkCircle == null) {
                    val builder = i1.c_2.a_2("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, 96)
                    val fill = e1.m0_2(e1.t_2.c)
                    val path = q0.d_2()
                    path.i(12.0f, 2.0f)
                    path.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.k(4.48f, 10.0f, 10.0f, 10.0f)
                    path.k(10.0f, -4.48f, 10.0f, -10.0f)
                    path.j(17.52f, 2.0f, 12.0f, 2.0f)
                    path.b()
                    path.i(10.0f, 17.0f)
                    path.h(-5.0f, -5.0f)
                    path.h(1.41f, -1.41f)
                    path.g(10.0f, 14.17f)
                    path.h(7.59f, -7.59f)
                    path.g(19.0f, 8.0f)
                    path.h(-9.0f, 9.0f)
                    path.b()
                    i1.c_2.a_2.c(builder, path.a, 0, fill)
                    checkCircle = builder.e()
                    j0.d_2.a = checkCircle
                }
                // The description string is the icon's content description, so it must change
                // together with the icon state it describes.
                i0.t1_2.b(checkCircle, "Asset has been completely verified", iconModifier, e1.t_2.f_4, composer, 3504, 0)
                composer.L()
            } else {
                composer.e(-2072808965)
                if (!asset.verified && !asset.partiallyVerified) {
                    composer.e(-2072808440)
                    val iconModifier = z.o1_2.k(modifier, 24f)
                    i0.t1_2.b(
                        f.i_2.n(), "Asset has not been verified", iconModifier,
                        (composer.w(i0.x_2.a_5) as i0.w_2).g(), composer, 432, 0
                    )
                    composer.L()
                } else {
                    composer.e(-2072808868)
                    val iconModifier = z.o1_2.k(modifier, 24f)
                    var desktopWindows = c1.x_2.a
                    // Same caching as the check circle: the path is built only while c1.x_2.a is
                    // null.
                    if (desktopWindows == null) {
                        val builder = i1.c_2.a_2("Filled.DesktopWindows", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, 96)
                        val fill = e1.m0_2(e1.t_2.c)
                        val path = q0.d_2()
                        path.i(21.0f, 2.0f)
                        path.g(3.0f, 2.0f)
                        path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.m(12.0f)
                        path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.f(7.0f)
                        path.m(2.0f)
                        path.g(8.0f, 20.0f)
                        path.m(2.0f)
                        path.f(8.0f)
                        path.m(-2.0f)
                        path.f(-2.0f)
                        path.m(-2.0f)
                        path.f(7.0f)
                        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.g(23.0f, 4.0f)
                        path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.b()
                        path.i(21.0f, 16.0f)
                        path.g(3.0f, 16.0f)
                        path.g(3.0f, 4.0f)
                        path.f(18.0f)
                        path.m(12.0f)
                        path.b()
                        i1.c_2.a_2.c(builder, path.a, 0, fill)
                        desktopWindows = builder.e()
                        c1.x_2.a = desktopWindows
                    }
                    i0.t1_2.b(
                        desktopWindows, "Asset has been verified, pending Location verification", iconModifier,
                        e1.t_2.f_4, composer, 3504, 0
                    )
                    composer.L()
                }
                composer.L()
            }

            // All three text columns share the same start padding; the name uses 150, the code 80
            // and the detail 120 as the size argument, and only the name also gets weight 1f with
            // fill true.
            val nameModifier = z.o1_2.e(c4.e_2.J(modifier, padding, 0.0f, 0.0f, 0.0f, 14), 150f, 2)
            require(1.0f > 0.0) { "invalid weight ${1.0f}; must be greater than zero" }
            val weightedModifier = nameModifier.c(z.s0_2(1.0f, true))
            val contentColor = i0.x_2.a_5
            j4_2.c(
                asset.name.toString(),
                weightedModifier,
                (composer.w(contentColor) as i0.w_2).g(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null, composer, 0,
                0,
                65528
            )
            j4_2.c(
                asset.code.toString(),
                z.o1_2.e(c4.e_2.J(modifier, padding, 0.0f, 0.0f, 0.0f, 14), 80f, 2),
                (composer.w(contentColor) as i0.w_2).g(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null, composer, 0,
                0,
                65528
            )
            j4_2.c(
                asset.detail.toString(),
                z.o1_2.e(c4.e_2.J(modifier, padding, 0.0f, 0.0f, 0.0f, 14), 120f, 2),
                (composer.w(contentColor) as i0.w_2).g(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null, composer, 0,
                0,
                65528
            )

            z.q1_2.a(composer)
            // Only the row whose index equals selectedIndex composes the menu, and its open flag
            // comes from verifiedState, which every row shares.
            if (selectedIndex.value == index) {
                val options = listOf("Confirm Asset", "Edit Asset")
                val handler = VerifyAssetPopupMenuHandler(activity)
                val expanded = verifiedState.value
                // Remembers the dismiss callback per state
                composer.e(1157296644)
                val stateChanged = composer.O(verifiedState)
                var onDismiss = composer.f()
                // A new VerifyAssetStepToggle is created only when verifiedState differs from the
                // remembered one or the slot holds n0.g_2.a_2.b; otherwise the stored callback is
                // reused.
                if (stateChanged || onDismiss == n0.g_2.a_2.b) {
                    onDismiss = VerifyAssetStepToggle(verifiedState)
                    composer.H(onDismiss)
                }
                composer.L()
                OptionsMenu(options, handler, expanded, onDismiss as () -> Unit, composer, 0)
            }
        }
    }
}
