/*
 * Receives page titles from MWebVIew; onReceivedTitle does nothing unless overridden.
 */
package com.brisarex.magicnotice.ui.view.web;

public class PowerCallback {

    public void onReceivedTitle(String title) {};
}
