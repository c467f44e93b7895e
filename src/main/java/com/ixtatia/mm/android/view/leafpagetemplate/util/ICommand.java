package com.ixtatia.mm.android.view.leafpagetemplate.util;

/**
 * Simple interface to model common command pattern.
 * */
public interface ICommand {

    /**
     * Invoked from the leaf page footer click handlers, with no arguments and no result.
     */
    void execute();

}
