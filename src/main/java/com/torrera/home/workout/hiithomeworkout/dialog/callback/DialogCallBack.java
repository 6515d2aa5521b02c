package com.torrera.home.workout.hiithomeworkout.dialog.callback;

public interface DialogCallBack
{
    void onNo();
    
    void onYes();
    
    public static final class DefaultImpls
    {
        public static void onNo(final DialogCallBack dialogCallBack) {
        }
        
        public static void onYes(final DialogCallBack dialogCallBack) {
        }
    }
}
