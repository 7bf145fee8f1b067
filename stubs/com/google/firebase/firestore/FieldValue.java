// Stand-in for Cloud Firestore: an in-process document store (README, "Stand-ins").
package com.google.firebase.firestore;

/** Stands in for Firestore's FieldValue: written in place of a value, applied to the stored one. Only increment. */
public abstract class FieldValue {
    FieldValue() {
    }

    abstract Object applyTo(Object current);

    public static FieldValue increment(long l) {
        return new Increment(l);
    }

    public static FieldValue increment(double l) {
        return new Increment(l);
    }

    /** The value to store in place of current: value itself, or what the FieldValue makes of current. */
    static Object resolve(Object current, Object value) {
        return value instanceof FieldValue ? ((FieldValue) value).applyTo(current) : value;
    }

    /** Adds to a stored number; a missing or non-numeric field becomes the operand. */
    private static final class Increment extends FieldValue {
        private final Number operand;

        Increment(Number operand) {
            this.operand = operand;
        }

        @Override
        Object applyTo(Object current) {
            if (!(current instanceof Number)) {
                return operand;
            }
            if (current instanceof Double || operand instanceof Double) {
                return ((Number) current).doubleValue() + operand.doubleValue();
            }
            return ((Number) current).longValue() + operand.longValue();
        }
    }
}
