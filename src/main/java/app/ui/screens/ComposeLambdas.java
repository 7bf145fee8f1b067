/*
 * Holds fourteen shared ComposableLambda constants, each built once at class initialisation from a
 * content object taken from FormLabelContent or LabComposables, together with the flag false and a
 * fixed int. Because the fields are static and final, every read of a field returns the same
 * instance rather than a new wrapper.
 */
package app.ui.screens;

import composables.ComposableLambda;

/**
 * Abstract and holding only static members, so it acts as a container and cannot be instantiated
 * itself.
 */
public abstract class ComposeLambdas {

    public static final ComposableLambda lambda0 = new ComposableLambda(FormLabelContent.cardTitle, false, -234345714);

    public static final ComposableLambda lambda1 = new ComposableLambda(FormLabelContent.phoneLabel, false, 1514282489);

    /**
     * Fields are declared in string order, with lambda10 right after lambda1, and static
     * initialisers run in that textual order; none of them reads another, so the order does not
     * change any value.
     */
    public static final ComposableLambda lambda10 = new ComposableLambda(LabComposables.textButtonTertiary, false, -1628313549);

    public static final ComposableLambda lambda11 = new ComposableLambda(LabComposables.textButtonQuaternary, false, 143886681);

    public static final ComposableLambda lambda12 = new ComposableLambda(LabComposables.textButtonQuinary, false, 1252549136);

    public static final ComposableLambda lambda13 = new ComposableLambda(FormLabelContent.emailLabel, false, -5842245);

    public static final ComposableLambda lambda2 = new ComposableLambda(FormLabelContent.addressLabel, false, -1070033960);

    public static final ComposableLambda lambda3 = new ComposableLambda(FormLabelContent.birthDateLabel, false, 698613052);

    public static final ComposableLambda lambda4 = new ComposableLambda(LabComposables.textButtonSenary, false, 1032317755);

    public static final ComposableLambda lambda5 = new ComposableLambda(FormLabelContent.genderLabel, false, 1470337856);

    public static final ComposableLambda lambda6 = new ComposableLambda(FormLabelContent.heightLabel, false, 1434643870);

    public static final ComposableLambda lambda7 = new ComposableLambda(FormLabelContent.weightLabel, false, 1635681391);

    public static final ComposableLambda lambda8 = new ComposableLambda(FormLabelContent.waistLabel, false, -1827630490);

    public static final ComposableLambda lambda9 = new ComposableLambda(FormLabelContent.cardSubtitle, false, -1780143912);
}
