/*
 * Lists four diabetes types and keeps one entries object built from values() at class load.
 */
package com.branerex.data.entity;

import V6.a_2;

import Y3.b_2;

public enum TypeDiabete {
    TYPE_1, TYPE_2, GESTATIONNEL, PRE_DIABETE;

    private static final a_2 $ENTRIES = b_2.j(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
