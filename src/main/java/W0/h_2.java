/*
 * Holds paint and text-drawing helpers: one walks a paragraph list, drawing each entry and then
 * calling f on the canvas with that entry's b(), and one maps a 0..1 alpha onto a TextPaint's
 * 0..255 alpha.
 */
package W0;

import O0.n_2;
import O0.p_2;

import Z0.j_2;

import android.text.TextPaint;

import java.util.ArrayList;

import n0.T_2;
import n0.q_2;
import n0.s_2;

public abstract class h_2 {
   /**
    * Shared instance whose getValue always yields false.
    */
   public static final i a = new i(false);

   // Draws each entry and moves the canvas down by its height.
   public static final void a(n_2 paragraphs, s_2 canvas, q_2 brush, float alpha, T_2 shadow, j_2 decoration, p0.e_2 drawStyle, int blendMode) {
      ArrayList infos = paragraphs.h;
      int count = infos.size();

      for(int index = 0; index < count; ++index) {
         p_2 info = (p_2)infos.get(index);
         info.a.g(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
         canvas.f(0.0F, info.a.b());
      }

   }

   public static final void b(TextPaint paint, float alpha) {
      // NaN leaves the paint's alpha unchanged.
      if (!Float.isNaN(alpha)) {
         float lowerBounded;
         if (alpha < 0.0F) {
            lowerBounded = 0.0F;
         } else {
            lowerBounded = alpha;
         }

         float clamped;
         if (lowerBounded > 1.0F) {
            clamped = 1.0F;
         } else {
            clamped = lowerBounded;
         }

         // Clamped to 0..1 and scaled: 0.5 gives round(127.5) = 128, -0.2 gives 0, 1.7 gives 255.
         paint.setAlpha(Math.round(clamped * 255));
      }

   }
}
