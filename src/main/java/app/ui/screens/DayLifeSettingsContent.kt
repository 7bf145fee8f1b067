/*
 * Fills a settings card with three b_2.e rows separated by two b_2.c dividers drawn in
 * dividerColor; every row gets the same cardStartColor, cardEndColor and the composer passed to
 * invoke.
 */
package app.ui.screens

class DayLifeSettingsContent(val cardStartColor: Long, val cardEndColor: Long, val dividerColor: Long) : (z.w_2, U.p_2?, Int) -> Unit {
    override fun invoke(`$this$DayLifeSettingsCard`: z.w_2, composer: U.p_2?, flags: Int) {
        // Exits after composer.P() with no rows when flags and 17 equals 16 and C() is true; flags
        // 16 can exit this way, while 17 never does.
        if ((flags and 17) == 16 && (composer as U.p_2).C()) {
            composer.P()
            return
        }
        com.google.firebase.storage.b_2.e(h7.p_2.p(), n0.M_2.d(4284969444L), y2.e_2.y(2131690117, composer), "2.1.68 (build 84)", cardStartColor, cardEndColor, composer, 48)
        com.google.firebase.storage.b_2.c(dividerColor, composer, 0)
        com.google.firebase.storage.b_2.e(X4.u0_2.v(), n0.M_2.d(4293870660L), y2.e_2.y(2131689513, composer), y2.e_2.y(2131690115, composer), cardStartColor, cardEndColor, composer, 48)
        com.google.firebase.storage.b_2.c(dividerColor, composer, 0)
        com.google.firebase.storage.b_2.e(J5.G_2.t(), n0.M_2.d(4294937666L), y2.e_2.y(2131690116, composer), "developer@mail.example", cardStartColor, cardEndColor, composer, 3120)
    }
}
