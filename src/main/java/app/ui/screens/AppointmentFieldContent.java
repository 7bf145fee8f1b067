/*
 * Draws one fixed piece of an appointment form (a field label, an icon or a line of text), chosen
 * by a selector set at construction. Each of the thirty shared instances carries one selector, and
 * invoke, called with a composer and a changed value, switches on it to pick what to draw. Each
 * branch first checks whether drawing can be skipped. Otherwise it calls DbUtil.fieldLabel,
 * IconDisplay.icon or TextDisplay.text with the same composer, and every branch returns
 * UnitValue.INSTANCE. The instances hold no mutable state, so one object can be reused across any
 * number of calls.
 */
package app.ui.screens;

import calendar.CalendarIcons;
import core.UnitValue;
import kotlin.jvm.functions.Function2;
import helpers.CoroutineHelper;
import app.branerex.util.AppUtils;
import R.IconDisplay;
import R.TextDisplay;
import res.DocumentMapper;
import app.state.Composer;
import app.ui.DbUtil;

/**
 * Implements Function2 so an instance can be passed where a function taking the composer and a
 * changed value is expected. ComposableLambdaCache wraps 29 of the 30 instances in c0.a_2 objects.
 */
public final class AppointmentFieldContent implements Function2 {
    /**
     * Each constant's argument is the selector that invoke switches on. Go by the switch, not the
     * name: dateIconAlt (17) shows the event-available icon, chooseDateLabel (19) and
     * chooseTimeLabel (21) show icons, and doctorText (14) shows an icon rather than text.
     */
    public static final AppointmentFieldContent motifTitle = new AppointmentFieldContent(0);
    public static final AppointmentFieldContent motifIcon = new AppointmentFieldContent(1);
    public static final AppointmentFieldContent appointmentTitle = new AppointmentFieldContent(2);
    public static final AppointmentFieldContent patientLabel = new AppointmentFieldContent(3);
    public static final AppointmentFieldContent titleLabel = new AppointmentFieldContent(4);
    public static final AppointmentFieldContent dateLabel = new AppointmentFieldContent(5);
    public static final AppointmentFieldContent dateIcon = new AppointmentFieldContent(6);
    public static final AppointmentFieldContent timeLabel = new AppointmentFieldContent(7);
    public static final AppointmentFieldContent timeText = new AppointmentFieldContent(8);
    public static final AppointmentFieldContent timeIcon = new AppointmentFieldContent(9);
    public static final AppointmentFieldContent typeLabel = new AppointmentFieldContent(10);
    public static final AppointmentFieldContent durationLabel = new AppointmentFieldContent(11);
    public static final AppointmentFieldContent placeLabel = new AppointmentFieldContent(12);
    public static final AppointmentFieldContent notesLabel = new AppointmentFieldContent(13);
    public static final AppointmentFieldContent doctorText = new AppointmentFieldContent(14);
    /**
     * Selectors 15 to 25 draw the same labels as 3 to 13, in the same order, with a few
     * differences. Selector 17 draws the event-available icon that 1 draws, 19 and 21 give the
     * date and time icons a description string where 6 and 9 pass null, and nothing here repeats
     * the text of 8.
     */
    public static final AppointmentFieldContent patientLabelAlt = new AppointmentFieldContent(15);
    public static final AppointmentFieldContent titleLabelAlt = new AppointmentFieldContent(16);
    public static final AppointmentFieldContent dateIconAlt = new AppointmentFieldContent(17);
    public static final AppointmentFieldContent dateLabelAlt = new AppointmentFieldContent(18);
    public static final AppointmentFieldContent chooseDateLabel = new AppointmentFieldContent(19);
    public static final AppointmentFieldContent timeLabelAlt = new AppointmentFieldContent(20);
    public static final AppointmentFieldContent chooseTimeLabel = new AppointmentFieldContent(21);
    public static final AppointmentFieldContent typeLabelAlt = new AppointmentFieldContent(22);
    public static final AppointmentFieldContent durationLabelAlt = new AppointmentFieldContent(23);
    public static final AppointmentFieldContent placeLabelAlt = new AppointmentFieldContent(24);
    public static final AppointmentFieldContent notesLabelAlt = new AppointmentFieldContent(25);
    public static final AppointmentFieldContent appointmentHeaderText = new AppointmentFieldContent(26);
    public static final AppointmentFieldContent appointmentDetailText = new AppointmentFieldContent(27);
    public static final AppointmentFieldContent appointmentSubtitleText = new AppointmentFieldContent(28);
    /**
     * Selector 29 has no case of its own and is served by the default branch, which also catches
     * any selector outside 0 to 28.
     */
    public static final AppointmentFieldContent defaultContent = new AppointmentFieldContent(29);
    /**
     * Set once in the constructor and final, so an instance always draws the same element.
     */
    public final int selector;

    /**
     * Any int is accepted; a value with no matching case falls to the default branch rather than
     * failing.
     */
    public AppointmentFieldContent(int selector) {
        this.selector = selector;
    }

    /**
     * Each branch casts composerArg to Composer and changedArg to Number. A wrong argument type
     * therefore throws ClassCastException, and a null changedArg throws NullPointerException,
     * before anything is drawn. The result is always UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case skips drawing when nothing changed and the composer allows skipping.
        switch (this.selector) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Only the low two bits of the changed value are tested. For 6, 6 & 3 is 2, so the
                // group end is jumped to when getSkipping() is true. For 7 or 4 the result is 3 or
                // 0, and the label is drawn even if the composer could skip. Because &&
                // short-circuits, getSkipping() is called only when the bit test passes.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label calls use two argument sets. Selectors 0, 3, 4, 5, 7, 15, 16, 18
                    // and 20 pass true with 54 and 12, while 10 to 13 and 22 to 25 pass false with
                    // 6 and 14.
                    DbUtil.fieldLabel("Motif", true, 0L, 0L, composer, 54, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This icon and those of 6, 9, 17, 19 and 21 pass 48 and 12 as their last two
                    // arguments; selector 14 instead passes 0 and 12, along with a non-null
                    // description.
                    IconDisplay.icon(AppUtils.getEventAvailableIcon(), null, null, 0L, composer, 48, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The heading is passed as a literal with 6 as the first int after the
                    // composer, while the other text cases pass 0 there. The trailing 131070 is
                    // shared by cases 2, 8 and 26 to 28.
                    TextDisplay.text("Programmer un rendez-vous", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Patient", true, 0L, 0L, composer, 54, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Titre", true, 0L, 0L, composer, 54, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Date", true, 0L, 0L, composer, 54, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconDisplay.icon(CoroutineHelper.getDateIcon(), null, null, 0L, composer, 48, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Heure", true, 0L, 0L, composer, 54, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The text comes from DocumentMapper.getString with a numeric key and the
                    // composer, so it is looked up again on every draw that is not skipped. Cases
                    // 26 to 28 and the default branch do the same with their own keys.
                    String text = DocumentMapper.getString(2131690065, composer);
                    TextDisplay.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconDisplay.icon(CalendarIcons.getTimeIcon(), null, null, 0L, composer, 48, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Type", false, 0L, 0L, composer, 6, 14);
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Durée (minutes)", false, 0L, 0L, composer, 6, 14);
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Lieu", false, 0L, 0L, composer, 6, 14);
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Notes", false, 0L, 0L, composer, 6, 14);
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the other icon cases, the icon comes from Y3.b_2.n() and its
                    // description from DocumentMapper.getString; both are evaluated only when this
                    // branch draws.
                    IconDisplay.icon(Y3.b_2.n(), DocumentMapper.getString(2131689583, composer), null, 0L, composer, 0, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Patient", true, 0L, 0L, composer, 54, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Titre", true, 0L, 0L, composer, 54, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconDisplay.icon(AppUtils.getEventAvailableIcon(), null, null, 0L, composer, 48, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Date", true, 0L, 0L, composer, 54, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconDisplay.icon(CoroutineHelper.getDateIcon(), "Choisir date", null, 0L, composer, 48, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Heure", true, 0L, 0L, composer, 54, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconDisplay.icon(CalendarIcons.getTimeIcon(), "Choisir heure", null, 0L, composer, 48, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Type", false, 0L, 0L, composer, 6, 14);
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Durée (minutes)", false, 0L, 0L, composer, 6, 14);
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Lieu", false, 0L, 0L, composer, 6, 14);
                }
                return UnitValue.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DbUtil.fieldLabel("Notes", false, 0L, 0L, composer, 6, 14);
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextDisplay.text(DocumentMapper.getString(2131690057, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextDisplay.text(DocumentMapper.getString(2131690059, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextDisplay.text(DocumentMapper.getString(2131690058, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String defaultText = DocumentMapper.getString(2131690075, composer);
                    // This is the only branch that fills the sixth argument, with T0.l_2.l. It is
                    // also the only text call passing 196608 and 131038 where the others pass 0
                    // and 131070.
                    TextDisplay.text(defaultText, null, 0L, 0L, null, T0.l_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
