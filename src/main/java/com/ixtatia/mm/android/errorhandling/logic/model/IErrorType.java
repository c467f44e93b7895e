package com.ixtatia.mm.android.errorhandling.logic.model;

/**
 * An error kind, known by its numeric code.
 */
public interface IErrorType {

    int getCode();
}
