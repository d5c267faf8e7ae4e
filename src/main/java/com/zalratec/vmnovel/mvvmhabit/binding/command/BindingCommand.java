package com.zalratec.vmnovel.mvvmhabit.binding.command;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a layout binds to run view-model code: built with a BindingAction (run by execute()) or a
 * BindingConsumer (run by execute(T)); each execute does nothing for the other kind.
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /**
     * A Kotlin lambda without parameters, run like a BindingAction. Kotlin picks this for
     * `BindingCommand({ … })`, which would otherwise fit both interfaces.
     */
    public BindingCommand(final Function0<Unit> execute) {
        this.execute = new BindingAction() {
            @Override
            public void call() {
                execute.invoke();
            }
        };
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
