/*
 * Holds eight shared ComposableLambda constants, built once at class initialisation, each from a
 * content object in FormLabelContent or OptionLabelContent with the flag false and a fixed int.
 */
package app.ui.screens;

import composables.ComposableLambda;

/**
 * Abstract and holding only static fields, so it serves as a container and cannot be instantiated
 * itself.
 */
public abstract class OptionLambdas {

    public static final ComposableLambda lambda0 = new ComposableLambda(FormLabelContent.bodyFatLabel, false, 1030986358);

    public static final ComposableLambda lambda1 = new ComposableLambda(FormLabelContent.notesLabel, false, 765253879);

    public static final ComposableLambda lambda2 = new ComposableLambda(FormLabelContent.rendezVousIcon, false, 688783240);

    public static final ComposableLambda lambda3 = new ComposableLambda(FormLabelContent.helperIcon, false, 1045719999);

    public static final ComposableLambda lambda4 = new ComposableLambda(OptionLabelContent.optionLambda4, false, -304844756);

    public static final ComposableLambda lambda5 = new ComposableLambda(OptionLabelContent.optionLambda5, false, -778080406);

    public static final ComposableLambda lambda6 = new ComposableLambda(FormLabelContent.titleLabel, false, 565891333);

    public static final ComposableLambda lambda7 = new ComposableLambda(FormLabelContent.subtitleLabel, false, 329273508);
}
