package com.zalratec.vmnovel.mvvmhabit.binding.command;

/**
 * A command body that takes one parameter.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
