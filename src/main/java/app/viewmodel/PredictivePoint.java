/*
 * Immutable value that holds an offset in hours, a value, a flag for whether it is a prediction
 * and a confidence. It provides field-by-field equals, hashCode and toString.
 */
package app.viewmodel;

public final class PredictivePoint {
    public final float hoursFromNow;
    public final double value;
    public final boolean isPrediction;
    public final float confidence;

    public PredictivePoint(float hoursFromNow, double value, boolean isPrediction, float confidence) {
        this.hoursFromNow = hoursFromNow;
        this.value = value;
        this.isPrediction = isPrediction;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PredictivePoint)) {
            return false;
        }
        PredictivePoint predictivePoint = (PredictivePoint) obj;
        // Float.compare and Double.compare treat NaN as equal to itself and 0.0 as different from
        // -0.0. This matches the bit-based Float.hashCode and Double hashing, so equal points hash
        // alike.
        if (Float.compare(this.hoursFromNow, predictivePoint.hoursFromNow) != 0 || Double.compare(this.value, predictivePoint.value) != 0 || this.isPrediction != predictivePoint.isPrediction || Float.compare(this.confidence, predictivePoint.confidence) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(hoursFromNow) * 31, folds in value and isPrediction through
        // helper calls that each take 31, and adds Float.hashCode(confidence) last.
        return Float.hashCode(this.confidence) + r3.c_2.b(com.google.android.recaptcha.internal.a_2.b(this.value, Float.hashCode(this.hoursFromNow) * 31, 31), 31, this.isPrediction);
    }

    @Override
    public final String toString() {
        float hoursFromNow = this.hoursFromNow;
        double value = this.value;
        boolean isPrediction = this.isPrediction;
        float confidence = this.confidence;
        // Produces, for example, "PredictivePoint(hoursFromNow=1.5, value=120.0,
        // isPrediction=true, confidence=0.8)".
        StringBuilder sb = new StringBuilder("PredictivePoint(hoursFromNow=");
        sb.append(hoursFromNow);
        sb.append(", value=");
        sb.append(value);
        sb.append(", isPrediction=");
        sb.append(isPrediction);
        sb.append(", confidence=");
        sb.append(confidence);
        sb.append(")");
        return sb.toString();
    }
}
