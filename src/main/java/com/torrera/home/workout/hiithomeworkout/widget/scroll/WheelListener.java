package com.torrera.home.workout.hiithomeworkout.widget.scroll;

public interface WheelListener extends lib.base.listener.BaseListener {
}
