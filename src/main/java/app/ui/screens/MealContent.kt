/*
 * Renders meal screen content in one of two forms, selected by kind, which only the two public
 * constructors set. Kind 0 draws a full-width bordered card whose body is a MealCardContent. Any
 * other kind draws a scrolling, padded column holding the whole meal entry form. In that form,
 * every displayed value is read from uiState.value cast to MealsUiState, and every callback passed
 * down is a bound reference to a ConfirmationController method, cached through the composer.
 * MealsScreenBody is always drawn; the progress card, name field, summary, nutrient fields, item
 * card and confirm button depend on the current state.
 */
package app.ui.screens

import android.graphics.Bitmap
import app.viewmodel.MealAnalysis
import app.ui.components.StateContent
import app.viewmodel.ConfirmationController
import app.viewmodel.MealsUiState

/**
 * handler is typed Any because it holds a Function1 for kind 0 and a ConfirmationController
 * otherwise. invoke casts it back, so a handler of the other type fails with ClassCastException.
 */
class MealContent private constructor(
    val kind: Int,
    val cardColor: Long,
    val borderColor: Long,
    val textColor: Long,
    val labelColor: Long,
    val visible: Boolean,
    val uiState: U.X_2<*>,
    val handler: Any,
    val accentColor: Long,
    val textFieldColor: Long
) : Function3<Any, U.p_2, Int, Unit> {

    /**
     * The card form sets kind to 0. Its handler is later handed to MealCardContent as a Function1.
     */
    constructor(
        cardColor: Long,
        borderColor: Long,
        textColor: Long,
        labelColor: Long,
        visible: Boolean,
        uiState: U.X_2<*>,
        handler: Function1<*, *>,
        accentColor: Long,
        textFieldColor: Long
    ) : this(0, cardColor, borderColor, textColor, labelColor, visible, uiState, handler, accentColor, textFieldColor)

    /**
     * The screen form sets kind to 1, and its parameters come in a different order from the card
     * form, with uiState last.
     */
    constructor(
        handler: ConfirmationController,
        visible: Boolean,
        cardColor: Long,
        borderColor: Long,
        textColor: Long,
        labelColor: Long,
        accentColor: Long,
        textFieldColor: Long,
        uiState: U.X_2<*>
    ) : this(1, cardColor, borderColor, textColor, labelColor, visible, uiState, handler, accentColor, textFieldColor)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: U.p_2, changed: Int) {
        val modifier = g0.o.a
        when (kind) {
            0 -> {
                // List item holding the meal card
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val size20 = 20f
                    // The same 20f value is passed to a_2.l and used for the card's G.e_2.a shape.
                    val cardModifier = androidx.compose.foundation.layout.a_2.l(fullWidth, size20, 0.0f, 2)
                    val shape = G.e_2.a(size20)
                    val colors = R.U1_2.m(cardColor, composer, 0)
                    val elevation = R.U1_2.n(62, 0)
                    // The border uses width 1 and borderColor. That same borderColor is also
                    // passed into MealCardContent, while cardColor is applied only through
                    // R.U1_2.m.
                    val border = com.google.android.gms.common.api.internal.z_2.a(1, borderColor)
                    R.U1_2.d(
                        cardModifier, shape, colors, elevation, border,
                        c0.b_2.c(
                            -1932139892,
                            MealCardContent(
                                textColor, labelColor, visible, uiState, handler as Function1<*, *>, accentColor,
                                textFieldColor, borderColor
                            ),
                            composer
                        ),
                        composer, 196614, 0
                    )
                }
            }
            else -> {
                // Screen content inside the scaffold padding
                val padding = scope as z.N
                // When the low bits 6 of changed are zero, dirty gets 4 if composer.g(padding) is
                // true and 2 otherwise; when they are non-zero, changed is kept as is. For
                // example, changed = 0x10 with g false gives 0x12 = 18, which passes the skip
                // mask. With g true, it gives 0x14, which masks to 0x10 and always rebuilds.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    // The column's base modifier is built from padding by a_2.i and then passed to
                    // t_2.Q together with the result of t_2.L(composer).
                    val scrollModifier = com.google.firebase.messaging.t_2.Q(
                        androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, padding),
                        com.google.firebase.messaging.t_2.L(composer)
                    )
                    val size16 = 16f
                    val columnModifier = androidx.compose.foundation.layout.a_2.j(scrollModifier, size16)
                    // z.m_2.g is given the same 16f that pads the column.
                    val columnPolicy = z.u_2.a(z.m_2.g(size16), g0.b_2.q, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = g0.a_2.d(composer, columnModifier)
                    val constructor = F0.i.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, F0.i.f, columnPolicy)
                    U.d_2.W(composer, F0.i.e, columnLocals)
                    val setKeyHash = F0.i.i
                    if (composer.O || composer.L() != columnKeyHash) {
                        r3.c_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    U.d_2.W(composer, F0.i.c, columnMaterialized)

                    val description = (uiState.value as MealsUiState).description
                    composer.V(-2050281845)
                    val viewModel = handler as ConfirmationController
                    // Caching rule used for every callback below: the value from composer.L() is
                    // reused unless composer.i(viewModel) returns true or the stored value is
                    // identical to U.l_2.a. In either of those cases, a new bound reference is
                    // created and passed to composer.f0.
                    val descriptionChanged = composer.i(viewModel)
                    var onDescriptionChange = composer.L()
                    val empty = U.l_2.a
                    if (descriptionChanged || onDescriptionChange === empty) {
                        onDescriptionChange = viewModel::onDescriptionChange
                        composer.f0(onDescriptionChange)
                    }
                    composer.q(false)

                    // Each cached reference gets its own V key and its own closing q(false). The
                    // five blocks before MealsScreenBody run unconditionally and in a fixed order.
                    composer.V(-2050279771)
                    val analyserChanged = composer.i(viewModel)
                    var analyserRepas = composer.L()
                    if (analyserChanged || analyserRepas === empty) {
                        analyserRepas = viewModel::analyserRepas
                        composer.f0(analyserRepas)
                    }
                    composer.q(false)

                    composer.V(-2050277718)
                    val analyserImageChanged = composer.i(viewModel)
                    var analyserRepasImage = composer.L()
                    if (analyserImageChanged || analyserRepasImage === empty) {
                        analyserRepasImage = viewModel::analyserRepasImage
                        composer.f0(analyserRepasImage)
                    }
                    composer.q(false)

                    composer.V(-2050275511)
                    val bitmapChanged = composer.i(viewModel)
                    var setCapturedBitmap = composer.L()
                    if (bitmapChanged || setCapturedBitmap === empty) {
                        setCapturedBitmap = viewModel::setCapturedBitmap
                        composer.f0(setCapturedBitmap)
                    }
                    composer.q(false)

                    composer.V(-2050273438)
                    val clearChanged = composer.i(viewModel)
                    var clearImage = composer.L()
                    if (clearChanged || clearImage === empty) {
                        clearImage = viewModel::clearImage
                        composer.f0(clearImage)
                    }
                    composer.q(false)

                    // capturedBitmap may be null and is passed through unchanged. These three
                    // values come from fresh reads of uiState.value.
                    val capturedBitmap: Bitmap? = (uiState.value as MealsUiState).capturedBitmap
                    val isImageMode = (uiState.value as MealsUiState).isImageMode
                    val isAnalyzing = (uiState.value as MealsUiState).isAnalyzing
                    // The cached references are cast to their function types here, which is why
                    // invoke suppresses unchecked casts.
                    MealsScreenBody(
                        description,
                        onDescriptionChange as Function1<String, Unit>,
                        analyserRepas as Function0<Unit>,
                        analyserRepasImage as Function0<Unit>,
                        setCapturedBitmap as Function1<Bitmap, Unit>,
                        clearImage as Function0<Unit>,
                        capturedBitmap,
                        isImageMode,
                        isAnalyzing,
                        visible,
                        cardColor,
                        borderColor,
                        textColor,
                        labelColor,
                        accentColor,
                        textFieldColor,
                        composer,
                        0,
                        0
                    )

                    // Progress card while the analysis runs
                    composer.V(-2050254714)
                    // The progress card shows only while isAnalyzing is true. Its V/q pair wraps
                    // the if, so it stays balanced when nothing is drawn.
                    if ((uiState.value as MealsUiState).isAnalyzing) {
                        val progressModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val progressColors = R.U1_2.m(cardColor, composer, 0)
                        // The progress card uses a 16f shape and cardColor, and its content is
                        // MealsSingletons.loadingCardContent.
                        R.U1_2.d(
                            progressModifier, G.e_2.a(size16), progressColors, null, null,
                            MealsSingletons.loadingCardContent, composer, 196614, 24
                        )
                    }
                    composer.q(false)

                    val analysis: MealAnalysis? = (uiState.value as MealsUiState).analysis
                    // This group wraps the whole analysis section. With a null analysis, only
                    // MealsScreenBody and possibly the progress card appear.
                    composer.V(-2050216306)
                    if (analysis != null) {
                        val nomRepas = (uiState.value as MealsUiState).nomRepas
                        // The name setter is cached with the same rule, inside the analysis group,
                        // so it is only stored once an analysis exists.
                        composer.V(-231642425)
                        val nomChanged = composer.i(viewModel)
                        var onNomRepasChange = composer.L()
                        if (nomChanged || onNomRepasChange === empty) {
                            onNomRepasChange = viewModel::onNomRepasChange
                            composer.f0(onNomRepasChange)
                        }
                        composer.q(false)
                        MealNameField(
                            nomRepas, onNomRepasChange as Function1<String, Unit>, visible, cardColor, borderColor,
                            accentColor, composer, 0
                        )
                        // AnalysisSummary receives the analysis object itself rather than values
                        // read from uiState.
                        AnalysisSummary(
                            analysis, visible, cardColor, textColor, labelColor, accentColor, textFieldColor,
                            composer, 8
                        )

                        // Each of the eight editable fields that follow repeats one order: read
                        // the value from uiState, open a V group, cache the setter, close with
                        // q(false). Values and setters are then paired for MealFormFields.
                        val glucides = (uiState.value as MealsUiState).glucides
                        composer.V(-231618009)
                        val glucidesChanged = composer.i(viewModel)
                        var onGlucidesChange = composer.L()
                        if (glucidesChanged || onGlucidesChange === empty) {
                            onGlucidesChange = viewModel::onGlucidesChange
                            composer.f0(onGlucidesChange)
                        }
                        composer.q(false)

                        val indexGlycemique = (uiState.value as MealsUiState).indexGlycemique
                        composer.V(-231613170)
                        val indexChanged = composer.i(viewModel)
                        var onIndexGlycemiqueChange = composer.L()
                        if (indexChanged || onIndexGlycemiqueChange === empty) {
                            onIndexGlycemiqueChange = viewModel::onIndexGlycemiqueChange
                            composer.f0(onIndexGlycemiqueChange)
                        }
                        composer.q(false)

                        val calories = (uiState.value as MealsUiState).calories
                        composer.V(-231608729)
                        val caloriesChanged = composer.i(viewModel)
                        var onCaloriesChange = composer.L()
                        if (caloriesChanged || onCaloriesChange === empty) {
                            onCaloriesChange = viewModel::onCaloriesChange
                            composer.f0(onCaloriesChange)
                        }
                        composer.q(false)

                        val proteines = (uiState.value as MealsUiState).proteines
                        composer.V(-231604408)
                        val proteinesChanged = composer.i(viewModel)
                        var onProteinesChange = composer.L()
                        if (proteinesChanged || onProteinesChange === empty) {
                            onProteinesChange = viewModel::onProteinesChange
                            composer.f0(onProteinesChange)
                        }
                        composer.q(false)

                        val lipides = (uiState.value as MealsUiState).lipides
                        composer.V(-231600282)
                        val lipidesChanged = composer.i(viewModel)
                        var onLipidesChange = composer.L()
                        if (lipidesChanged || onLipidesChange === empty) {
                            onLipidesChange = viewModel::onLipidesChange
                            composer.f0(onLipidesChange)
                        }
                        composer.q(false)

                        val fibres = (uiState.value as MealsUiState).fibres
                        composer.V(-231596283)
                        val fibresChanged = composer.i(viewModel)
                        var onFibresChange = composer.L()
                        if (fibresChanged || onFibresChange === empty) {
                            onFibresChange = viewModel::onFibresChange
                            composer.f0(onFibresChange)
                        }
                        composer.q(false)

                        val glycemieAvant = (uiState.value as MealsUiState).glycemieAvant
                        composer.V(-231591860)
                        val avantChanged = composer.i(viewModel)
                        var onGlycemieAvantChange = composer.L()
                        if (avantChanged || onGlycemieAvantChange === empty) {
                            onGlycemieAvantChange = viewModel::onGlycemieAvantChange
                            composer.f0(onGlycemieAvantChange)
                        }
                        composer.q(false)

                        val glycemieApres = (uiState.value as MealsUiState).glycemieApres
                        composer.V(-231587220)
                        val apresChanged = composer.i(viewModel)
                        var onGlycemieApresChange = composer.L()
                        if (apresChanged || onGlycemieApresChange === empty) {
                            onGlycemieApresChange = viewModel::onGlycemieApresChange
                            composer.f0(onGlycemieApresChange)
                        }
                        composer.q(false)

                        // Arguments alternate value and setter, in the order glucides, index
                        // glycémique, calories, protéines, lipides, fibres, glycémie avant,
                        // glycémie après.
                        MealFormFields(
                            glucides, onGlucidesChange as Function1<String, Unit>,
                            indexGlycemique, onIndexGlycemiqueChange as Function1<String, Unit>,
                            calories, onCaloriesChange as Function1<String, Unit>,
                            proteines, onProteinesChange as Function1<String, Unit>,
                            lipides, onLipidesChange as Function1<String, Unit>,
                            fibres, onFibresChange as Function1<String, Unit>,
                            glycemieAvant, onGlycemieAvantChange as Function1<String, Unit>,
                            glycemieApres, onGlycemieApresChange as Function1<String, Unit>,
                            visible, cardColor, borderColor, accentColor, textFieldColor, composer, 0, 0, 0
                        )

                        composer.V(-2050149619)
                        // MealItemCard is drawn only when analysis.items is non-empty. With an
                        // empty list, the group still opens and closes with nothing inside.
                        if (!analysis.items.isEmpty()) {
                            MealItemCard(analysis, visible, cardColor, labelColor, textFieldColor, composer, 8)
                        }
                        composer.q(false)

                        // Confirmation button, disabled while saving
                        composer.V(-231563253)
                        // demanderConfirmation is cached with the same rule and becomes the
                        // button's click handler.
                        val confirmChanged = composer.i(viewModel)
                        var demanderConfirmation = composer.L()
                        if (confirmChanged || demanderConfirmation === empty) {
                            demanderConfirmation = viewModel::demanderConfirmation
                            composer.f0(demanderConfirmation)
                        }
                        composer.q(false)
                        val buttonModifier = androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 52f
                        )
                        val buttonColors = R.y_2.a(confirmButtonColor, 0L, composer, 14)
                        val buttonShape = G.e_2.a(12f)
                        // enabled is the negation of isSaving. For example, isSaving = true gives
                        // enabled = false, so the button is drawn but the handler is not
                        // reachable.
                        val enabled = !(uiState.value as MealsUiState).isSaving
                        // The button content is a StateContent built from uiState itself, not from
                        // a value read here.
                        R.U1_2.b(
                            demanderConfirmation as Function0<Unit>, buttonModifier, enabled, buttonShape, buttonColors,
                            null, null, null, null,
                            c0.b_2.c(-434359385, StateContent(uiState, 19), composer), composer, 805306416, 480
                        )
                        // A trailing 16f spacer follows the button, still inside the analysis
                        // branch.
                        z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, size16))
                    }
                    // This closes the analysis group; the next q(true) closes the column.
                    composer.q(false)
                    composer.q(true)
                }
            }
        }
    }
}
