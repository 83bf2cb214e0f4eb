/*
 * Declares an empty final class that holds no fields, methods or state.
 */
package com.dorvotia.common.app;

public final class DownApplication_ComponentTreeDeps {
}
