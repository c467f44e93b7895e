/*
 * Names four build stages, TEST through PROD, as plain constants with no fields or behaviour.
 */
package com.ixtatia.mbevcorekit.spa.util;

public enum BuildEnvironment
{
    TEST,
    INT,
    PREPROD,
    PROD;
}
