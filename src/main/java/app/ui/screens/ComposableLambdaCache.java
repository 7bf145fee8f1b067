/*
 * Holds one c0.a_2 object per drawing function, built once when the class is first initialized and
 * then shared by reference. Each field wraps a shared Function2 singleton from ScreenComposables,
 * LambdaContent, SortOrder or AppointmentFieldContent together with false and an int constant.
 * Callers can therefore reuse the same wrapper instead of building a new one per use. Initializing
 * this class also initializes each referenced class, because their static instances are read here.
 */
package app.ui.screens;

/**
 * Abstract and made only of static fields, so it is used through its fields and never
 * instantiated. All 59 fields pass false as the second argument, and no two pass the same int
 * constant.
 */
public abstract class ComposableLambdaCache {
    /**
     * Fields are declared in the text order of their names (1, 10 to 19, 2, 20 and so on). Static
     * initialization follows that declaration order, not the numeric suffix, and the suffix gives
     * no hint of the wrapped target.
     */
    public static final c0.a_2 cachedLambda1 = new c0.a_2(ScreenComposables.backIconLabelledSecond, false, -732509231);
    /**
     * cachedLambda10 to 14 wrap LambdaContent's five entries in order.
     */
    public static final c0.a_2 cachedLambda10 = new c0.a_2(LambdaContent.firstEntry, false, 921299299);
    public static final c0.a_2 cachedLambda11 = new c0.a_2(LambdaContent.secondEntry, false, 1862641297);
    public static final c0.a_2 cachedLambda12 = new c0.a_2(LambdaContent.thirdEntry, false, 1933334915);
    public static final c0.a_2 cachedLambda13 = new c0.a_2(LambdaContent.fourthEntry, false, 1613974449);
    public static final c0.a_2 cachedLambda14 = new c0.a_2(LambdaContent.fifthEntry, false, 1208390336);
    public static final c0.a_2 cachedLambda15 = new c0.a_2(ScreenComposables.deleteIcon, false, 1136849653);
    /**
     * cachedLambda16 to 21 wrap the first six SortOrder entries in order. The other nine SortOrder
     * entries sit in 30 to 33, 45, 46, 58, 59 and 9, fifteen fields in all.
     */
    public static final c0.a_2 cachedLambda16 = new c0.a_2(SortOrder.firstEntry, false, -1843969294);
    public static final c0.a_2 cachedLambda17 = new c0.a_2(SortOrder.secondEntry, false, -1723140112);
    public static final c0.a_2 cachedLambda18 = new c0.a_2(SortOrder.thirdEntry, false, 1455625705);
    public static final c0.a_2 cachedLambda19 = new c0.a_2(SortOrder.fourthEntry, false, 663333982);
    public static final c0.a_2 cachedLambda2 = new c0.a_2(ScreenComposables.text2131690067, false, 366981116);
    public static final c0.a_2 cachedLambda20 = new c0.a_2(SortOrder.fifthEntry, false, -251175289);
    public static final c0.a_2 cachedLambda21 = new c0.a_2(SortOrder.sixthEntry, false, 257781805);
    public static final c0.a_2 cachedLambda22 = new c0.a_2(ScreenComposables.text2131690066, false, -1398324430);
    public static final c0.a_2 cachedLambda23 = new c0.a_2(ScreenComposables.doctorLabel, false, -924713255);
    public static final c0.a_2 cachedLambda24 = new c0.a_2(ScreenComposables.dateLabel, false, 627982375);
    public static final c0.a_2 cachedLambda25 = new c0.a_2(ScreenComposables.dateIcon, false, -650349049);
    public static final c0.a_2 cachedLambda26 = new c0.a_2(ScreenComposables.timeLabel, false, 1162152542);
    public static final c0.a_2 cachedLambda27 = new c0.a_2(ScreenComposables.timeIcon, false, 1046300734);
    public static final c0.a_2 cachedLambda28 = new c0.a_2(ScreenComposables.typeLabel, false, -1521962032);
    /**
     * AppointmentFieldContent instances are wrapped out of selector order. motifTitle (selector 0)
     * is in cachedLambda29 and motifIcon (1) in cachedLambda3, while 34 to 44 hold selectors 2 to
     * 13 except 8, which is in cachedLambda4.
     */
    public static final c0.a_2 cachedLambda29 = new c0.a_2(AppointmentFieldContent.motifTitle, false, -582252989);
    public static final c0.a_2 cachedLambda3 = new c0.a_2(AppointmentFieldContent.motifIcon, false, -670029285);
    public static final c0.a_2 cachedLambda30 = new c0.a_2(SortOrder.seventhEntry, false, 783506150);
    public static final c0.a_2 cachedLambda31 = new c0.a_2(SortOrder.eighthEntry, false, 1658427549);
    public static final c0.a_2 cachedLambda32 = new c0.a_2(SortOrder.ninthEntry, false, -820561370);
    public static final c0.a_2 cachedLambda33 = new c0.a_2(SortOrder.tenthEntry, false, -406749129);
    public static final c0.a_2 cachedLambda34 = new c0.a_2(AppointmentFieldContent.appointmentTitle, false, 364522898);
    public static final c0.a_2 cachedLambda35 = new c0.a_2(AppointmentFieldContent.patientLabel, false, -566773360);
    public static final c0.a_2 cachedLambda36 = new c0.a_2(AppointmentFieldContent.titleLabel, false, 2034795873);
    public static final c0.a_2 cachedLambda37 = new c0.a_2(AppointmentFieldContent.dateLabel, false, 1692377853);
    public static final c0.a_2 cachedLambda38 = new c0.a_2(AppointmentFieldContent.dateIcon, false, -257748707);
    public static final c0.a_2 cachedLambda39 = new c0.a_2(AppointmentFieldContent.timeLabel, false, -418235162);
    public static final c0.a_2 cachedLambda4 = new c0.a_2(AppointmentFieldContent.timeText, false, 1874939795);
    public static final c0.a_2 cachedLambda40 = new c0.a_2(AppointmentFieldContent.timeIcon, false, -1884118266);
    public static final c0.a_2 cachedLambda41 = new c0.a_2(AppointmentFieldContent.typeLabel, false, -471115765);
    public static final c0.a_2 cachedLambda42 = new c0.a_2(AppointmentFieldContent.durationLabel, false, -1453613302);
    public static final c0.a_2 cachedLambda43 = new c0.a_2(AppointmentFieldContent.placeLabel, false, -1624452759);
    public static final c0.a_2 cachedLambda44 = new c0.a_2(AppointmentFieldContent.notesLabel, false, -1795292216);
    public static final c0.a_2 cachedLambda45 = new c0.a_2(SortOrder.eleventhEntry, false, -338942541);
    public static final c0.a_2 cachedLambda46 = new c0.a_2(SortOrder.twelfthEntry, false, 1166450602);
    /**
     * Selectors 14 to 25 sit in cachedLambda47 to 57 in order, except dateIconAlt (17), which is
     * in cachedLambda5.
     */
    public static final c0.a_2 cachedLambda47 = new c0.a_2(AppointmentFieldContent.doctorText, false, 1919182060);
    public static final c0.a_2 cachedLambda48 = new c0.a_2(AppointmentFieldContent.patientLabelAlt, false, -1487891687);
    public static final c0.a_2 cachedLambda49 = new c0.a_2(AppointmentFieldContent.titleLabelAlt, false, -1443238038);
    public static final c0.a_2 cachedLambda5 = new c0.a_2(AppointmentFieldContent.dateIconAlt, false, -709376654);
    public static final c0.a_2 cachedLambda50 = new c0.a_2(AppointmentFieldContent.dateLabelAlt, false, 723008262);
    public static final c0.a_2 cachedLambda51 = new c0.a_2(AppointmentFieldContent.chooseDateLabel, false, 1426569510);
    public static final c0.a_2 cachedLambda52 = new c0.a_2(AppointmentFieldContent.timeLabelAlt, false, 1332621679);
    public static final c0.a_2 cachedLambda53 = new c0.a_2(AppointmentFieldContent.chooseTimeLabel, false, -1149851761);
    public static final c0.a_2 cachedLambda54 = new c0.a_2(AppointmentFieldContent.typeLabelAlt, false, 1165272852);
    public static final c0.a_2 cachedLambda55 = new c0.a_2(AppointmentFieldContent.durationLabelAlt, false, -236567149);
    public static final c0.a_2 cachedLambda56 = new c0.a_2(AppointmentFieldContent.placeLabelAlt, false, 934641522);
    public static final c0.a_2 cachedLambda57 = new c0.a_2(AppointmentFieldContent.notesLabelAlt, false, 2105850193);
    public static final c0.a_2 cachedLambda58 = new c0.a_2(SortOrder.thirteenthEntry, false, -1101163561);
    public static final c0.a_2 cachedLambda59 = new c0.a_2(SortOrder.fourteenthEntry, false, -1449651687);
    /**
     * cachedLambda6 to 8 wrap the three text selectors 26 to 28, whose strings come from
     * DocumentMapper lookups.
     */
    public static final c0.a_2 cachedLambda6 = new c0.a_2(AppointmentFieldContent.appointmentHeaderText, false, 53275600);
    public static final c0.a_2 cachedLambda7 = new c0.a_2(AppointmentFieldContent.appointmentDetailText, false, 1686108423);
    public static final c0.a_2 cachedLambda8 = new c0.a_2(AppointmentFieldContent.appointmentSubtitleText, false, 266784392);
    public static final c0.a_2 cachedLambda9 = new c0.a_2(SortOrder.fifteenthEntry, false, -1739621533);
}
