/*
 * Supplies the icons for the call control buttons as two-argument composable functions, one shared
 * instance per kind kept in the static fields. Each invoke gets a Composer and an integer of
 * change bits, skips its group when those bits allow it, and otherwise draws its icon. Kind 0
 * builds the flip-camera vector once, stores it in CoroutineHelper.flipCameraIcon and reuses it on
 * later calls. Kinds 1 and 3 draw RdvRequestMapper.defaultIcon() with different texts and sizes,
 * and kind 2 draws nothing.
 */
package app.call;

import app.state.Composer;

import kotlin.jvm.functions.Function2;

import graphics.ColorPalette;
import graphics.SolidBrush;

import helpers.CoroutineHelper;

import R.IconDisplay;

import mappers.RdvRequestMapper;

import g0.o;

import paths.PathBuilder;

import core.UnitValue;

import vector.MoveToNode;
import vector.Painter;
import vector.PathNodes;
import vector.ReflectiveCurveToNode;
import vector.RelativeCurveToNode;
import vector.RelativeReflectiveCurveToNode;
import vector.VectorBuilder;
import vector.VectorDefaults;

import java.util.ArrayList;

public final class CallControlIcons implements Function2 {
    /**
     * The four shared instances differ only in kind, which invoke switches on; CallControlStyles
     * and SecondaryControlStyles wrap them as composable lambdas.
     */
    public static final CallControlIcons flipCameraContent = new CallControlIcons(0);
    public static final CallControlIcons hangupContent = new CallControlIcons(1);
    public static final CallControlIcons emptyContent = new CallControlIcons(2);
    public static final CallControlIcons declineContent = new CallControlIcons(3);
    public final int kind;

    public CallControlIcons(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unitValue;
        g0.r_2 modifierCompanion = o.a;
        kotlin.Unit unitValue2 = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The group is skipped only when the low two bits of the change argument equal 2
                // and the composer reports it is skipping; for example 6 (binary 110) with a
                // skipping composer skips, while 7 gives 3 and draws the icon.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    unitValue = unitValue2;
                } else {
                    Painter painter = CoroutineHelper.flipCameraIcon;
                    // A null cached painter means the vector has not been built yet; it is
                    // assigned below, so later calls go straight to drawing.
                    if (painter == null) {
                        // Build the camera flip icon once and cache it
                        VectorBuilder iconBuilder = new VectorBuilder("Filled.FlipCameraAndroid", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        long fillColor;
                        // All three paths use the one color read from ColorPalette.pathFill, each
                        // through its own SolidBrush.
                        SolidBrush firstFill = new SolidBrush(fillColor = ColorPalette.pathFill);
                        // The first path is listed as explicit node objects: an absolute move,
                        // then relative and reflective curves, ending with a close node.
                        ArrayList firstPath = new ArrayList(32);
                        firstPath.add(new MoveToNode(9.0f, 12.0f));
                        firstPath.add(new RelativeCurveToNode(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f));
                        firstPath.add(new RelativeReflectiveCurveToNode(3.0f, -1.34f, 3.0f, -3.0f));
                        firstPath.add(new RelativeReflectiveCurveToNode(-1.34f, -3.0f, -3.0f, -3.0f));
                        firstPath.add(new ReflectiveCurveToNode(9.0f, 10.34f, 9.0f, 12.0f));
                        firstPath.add(PathNodes.CLOSE);
                        VectorBuilder.addPath(iconBuilder, firstPath, firstFill);
                        SolidBrush secondFill = new SolidBrush(fillColor);
                        // The second and third paths are drawn with builder calls instead, and the
                        // nodes they collect are added to the vector.
                        PathBuilder secondPath = new PathBuilder(2);
                        secondPath.moveTo(8.0f, 10.0f);
                        secondPath.verticalLineTo(8.0f);
                        secondPath.horizontalLineTo(5.09f);
                        secondPath.curveTo(6.47f, 5.61f, 9.05f, 4.0f, 12.0f, 4.0f);
                        secondPath.curveToRelative(3.72f, 0.0f, 6.85f, 2.56f, 7.74f, 6.0f);
                        secondPath.horizontalLineToRelative(2.06f);
                        secondPath.curveToRelative(-0.93f, -4.56f, -4.96f, -8.0f, -9.8f, -8.0f);
                        secondPath.curveTo(8.73f, 2.0f, 5.82f, 3.58f, 4.0f, 6.01f);
                        secondPath.verticalLineTo(4.0f);
                        secondPath.horizontalLineTo(2.0f);
                        secondPath.verticalLineToRelative(6.0f);
                        secondPath.horizontalLineTo(8.0f);
                        secondPath.close();
                        VectorBuilder.addPath(iconBuilder, secondPath.nodes, secondFill);
                        SolidBrush thirdFill = new SolidBrush(fillColor);
                        PathBuilder thirdPath = new PathBuilder(2);
                        thirdPath.moveTo(16.0f, 14.0f);
                        thirdPath.verticalLineToRelative(2.0f);
                        thirdPath.horizontalLineToRelative(2.91f);
                        thirdPath.curveToRelative(-1.38f, 2.39f, -3.96f, 4.0f, -6.91f, 4.0f);
                        thirdPath.curveToRelative(-3.72f, 0.0f, -6.85f, -2.56f, -7.74f, -6.0f);
                        thirdPath.horizontalLineTo(2.2f);
                        thirdPath.curveToRelative(0.93f, 4.56f, 4.96f, 8.0f, 9.8f, 8.0f);
                        thirdPath.curveToRelative(3.27f, 0.0f, 6.18f, -1.58f, 8.0f, -4.01f);
                        thirdPath.verticalLineTo(20.0f);
                        thirdPath.horizontalLineToRelative(2.0f);
                        thirdPath.verticalLineToRelative(-6.0f);
                        thirdPath.horizontalLineTo(16.0f);
                        thirdPath.close();
                        VectorBuilder.addPath(iconBuilder, thirdPath.nodes, thirdFill);
                        // The built painter is stored and used in one step, so this call and every
                        // later one draw the same instance.
                        painter = CoroutineHelper.flipCameraIcon = iconBuilder.build();
                    }
                    // The icon is drawn with its fixed text and ColorPalette.iconTint as its
                    // color.
                    IconDisplay.Icon(painter, "Changer camera", null, ColorPalette.iconTint, composer, 3120, 4);
                    unitValue = unitValue2;
                }
                return unitValue;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                    unitValue = unitValue2;
                } else {
                    // Hang-up and decline draw the same default icon and differ only in their text
                    // and the size value given to the modifier: 28 here, 32 for decline.
                    IconDisplay.Icon(RdvRequestMapper.defaultIcon(), "Raccrocher", androidx.compose.foundation.layout.c_2.k(modifierCompanion, 28), 0L, composer2, 432, 8);
                    unitValue = unitValue2;
                }
                return unitValue;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.isSkipping()) {
                    // Kind 2 has no drawing branch: whether or not the group is skipped, it draws
                    // nothing and returns Unit.
                    composer3.skipToGroupEnd();
                }
                unitValue = unitValue2;
                return unitValue;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                    unitValue = unitValue2;
                } else {
                    IconDisplay.Icon(RdvRequestMapper.defaultIcon(), "Refuser", androidx.compose.foundation.layout.c_2.k(modifierCompanion, 32), 0L, composer4, 432, 8);
                    unitValue = unitValue2;
                }
                return unitValue;
        }
    }
}
