/*
 * Empty type that a leaf page view model holds as its content.
 */
package com.ixtatia.mm.android.view.leafpagetemplate.viewmodel;

public interface IMmLeafPageContentViewModel {
}
