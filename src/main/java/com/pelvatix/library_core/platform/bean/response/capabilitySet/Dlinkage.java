/*
 * Serializable class declaring no fields, so it carries no state.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

public class Dlinkage implements Serializable {
}
