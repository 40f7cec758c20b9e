/*
 * Fieldless request type; constructing it needs no arguments and sets nothing.
 */
package com.pelvatix.library_core.platform.bean.request.axc;

public class Obtainq {
}
