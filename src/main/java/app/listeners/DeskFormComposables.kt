package app.listeners

internal object DeskFormComposables {
    val deskLabel = u0.b_2(
        -1893960124,
        false
    ).also {
        // The text is drawn unless i and 0xB equals 2 and c.v() is true; for example, i = 6 gives
        // 6 and 0xB = 2.
        it.f { c: n0.g_2, i: Int ->
            if ((i and 0x0000000B) != 2 || !c.v())  {
                i0.j4_2.c("Desk", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, c, 6, 0, 65534)
            }
            else {
                c.C()
            }
        }
    }

    /**
     * Same masked check as deskLabel, but this one draws a 48f-sized icon with its text instead of
     * a plain label.
     */
    val scanDeskNumberField = u0.b_2(
        451945823,
        false
    ).also {
        it.f { c: n0.g_2, i: Int ->
            if ((i and 0x0000000B) != 2 || !c.v())  {
                val modifier = z.o1_2.k(z0.g_2.a_2.k, 48f)
                i0.t1_2.b(j0.j_2.a(), "Scan Desk Number", modifier, c.w(i0.x_2.a_5).g(), c, 432, 0)
            }
            else {
                c.C()
            }
        }
    }

    val floorLabel = u0.b_2(
        1084737449,
        false
    ).also {
        it.f { c: n0.g_2, i: Int ->
            if ((i and 0x0000000B) != 2 || !c.v())  {
                i0.j4_2.c("Floor", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, c, 6, 0, 65534)
            }
            else {
                c.C()
            }
        }
    }

    val locationCodeLabel = u0.b_2(
        163109344,
        false
    ).also {
        it.f { c: n0.g_2, i: Int ->
            if ((i and 0x0000000B) != 2 || !c.v())  {
                i0.j4_2.c("Location Code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, c, 6, 0, 65534)
            }
            else {
                c.C()
            }
        }
    }

    val saveButton = u0.b_2(
        1279001753,
        false
    ).also {
        // This lambda also takes a scope, so the test uses mask 0x51 against 16; for example, i =
        // 16 passes straight to c.C(), while i = 17 draws the text.
        it.f { scope: z.d1_2, c: n0.g_2, i: Int ->
            if ((i and 0x00000051) != 16 || !c.v()) {
                i0.j4_2.c("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, c, 6, 0, 65534)
            }
            else {
                c.C()
            }
        }
    }

    val cancelButton = u0.b_2(
        -993069104,
        false
    ).also {
        // Same three-argument form and 0x51/16 check as saveButton.
        it.f { scope: z.d1_2, c: n0.g_2, i: Int ->
            if ((i and 0x00000051) != 16 || !c.v()) {
                i0.j4_2.c("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, c, 6, 0, 65534)
            }
            else {
                c.C()
            }
        }
    }

    val androidLabel = u0.b_2(
        216783869,
        false
    ).also {
        it.f { c: n0.g_2, i: Int ->
            if ((i and 0x0000000B) != 2 || !c.v()) {
                Greeting("Android", c, 6)
            }
            else {
                c.C()
            }
        }
    }

    /**
     * There are four p2.e(...) calls here, and they are matched by the four p2.L() calls at the
     * end. Keep the counts equal when adding or removing steps.
     */
    val animatedVisibilityContent = u0.b_2(
        -122541403,
        false
    ).also {
        it.f(object : (u.e_2, n0.g_2, Int) -> Unit {
            override fun invoke(p1: u.e_2, p2: n0.g_2, p3: Int) {
                p2.e(-483455358)
                val modifier = z0.g_2.a_2.k

                val alignment = z0.a_2.a_3.l
                val policy = z.m_2.a(z.c_2.c, alignment, p2)
                p2.e(1376089394)
                val density = p2.w(androidx.compose.ui.platform.n0_2.e_4)
                val layout = p2.w(androidx.compose.ui.platform.n0_2.j_3)
                val viewConfiguration = p2.w(androidx.compose.ui.platform.n0_2.n_3)
                val constructor = u1.a_2.a_3.b_4
                // This is built from the modifier before the node is created, so it can be handed
                // the updater below.
                val content = s1.n_2.a(modifier)
                // the layout node needs the UI applier
                if (p2.z() !is n0.d_2) {
                    f.f_2.C()
                }
                p2.u()
                // Exactly one of p2.t(constructor) or p2.G() runs, depending on p2.m().
                if (p2.m()) {
                    p2.t(constructor)
                }
                else p2.G()
                p2.x()
                // The policy, density and layout values are applied after p2.x() and before
                // content.z, so the content always receives an updater that already holds them.
                i.a_2.P(p2, policy, u1.a_2.a_3.e_4)
                i.a_2.P(p2, density, u1.a_2.a_3.d_4)
                i.a_2.P(p2, layout, u1.a_2.a_3.f)
                val updater = androidx.fragment.app.w0_2.d(p2, viewConfiguration, u1.a_2.a_3.g, p2)
                content.z(updater, p2, 0)
                p2.e(2058660585)
                p2.e(-1163856341)
                p2.L()
                p2.L()
                p2.M()
                p2.L()
                p2.L()
            }
        })
    }
}
