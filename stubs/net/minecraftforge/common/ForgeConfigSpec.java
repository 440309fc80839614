// Stand-in for Forge's ForgeConfigSpec: values with comment, path, default and range; each is its default until set.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    public final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(), path, defaultValue, false, true);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(), path, defaultValue, min, max);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(), path, defaultValue, min, max);
        }

        private <T, V extends ConfigValue<T>> V add(V value, String path, T defaultValue, T min, T max) {
            value.comment = this.comment;
            value.path = path;
            value.defaultValue = defaultValue;
            value.min = min;
            value.max = max;
            value.set(defaultValue);
            this.comment = null;
            this.values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(this.values));
        }
    }

    public static class ConfigValue<T> {
        public String comment;
        public String path;
        public T defaultValue;
        public T min;
        public T max;
        private T value;

        /**
         * Gives the default before any config is loaded, unlike Forge, which throws then.
         */
        public T get() {
            return this.value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}
