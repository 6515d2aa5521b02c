/*
 * Two-answer callback for dialogs; Companion and listener are the same object, and both of its
 * methods forward to DefaultImpls, whose bodies are empty, so calling them has no effect.
 */
package com.torrera.home.workout.hiithomeworkout.dialog.callback;

public interface DialogCallBack
{
    void onNo();
    
    void onYes();
    
    /** The default answers, as the fragments call them: Companion.onNo(cb), listener.onYes(cb). */
    Companion Companion = new Companion();
    Companion listener = Companion;

    final class Companion {
        public void onNo(final DialogCallBack dialogCallBack) {
            DefaultImpls.onNo(dialogCallBack);
        }

        public void onYes(final DialogCallBack dialogCallBack) {
            DefaultImpls.onYes(dialogCallBack);
        }
    }

    public static final class DefaultImpls
    {
        public static void onNo(final DialogCallBack dialogCallBack) {
        }
        
        public static void onYes(final DialogCallBack dialogCallBack) {
        }
    }
}
