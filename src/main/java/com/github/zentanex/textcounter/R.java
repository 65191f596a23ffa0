package com.github.zentanex.textcounter;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int autoStart = 2130968655;
        public static final int endValue = 2130969004;
        public static final int formatText = 2130969071;
        public static final int incrementValue = 2130969108;
        public static final int prefix = 2130969354;
        public static final int startValue = 2130969447;
        public static final int suffix = 2130969465;
        public static final int timeInterval = 2130969549;
        public static final int type = 2130969589;

        private attr() {
        }
    }

    public static final class id {
        public static final int both = 2131361961;
        public static final int decimal = 2131362192;
        public static final int integer = 2131362348;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] CounterView = new int[]{16843087, R.attr.autoStart, R.attr.endValue, R.attr.formatText, R.attr.incrementValue, R.attr.prefix, R.attr.startValue, R.attr.suffix, R.attr.timeInterval, R.attr.type};
        public static final int CounterView_android_text = 0;
        public static final int CounterView_autoStart = 1;
        public static final int CounterView_endValue = 2;
        public static final int CounterView_formatText = 3;
        public static final int CounterView_incrementValue = 4;
        public static final int CounterView_prefix = 5;
        public static final int CounterView_startValue = 6;
        public static final int CounterView_suffix = 7;
        public static final int CounterView_timeInterval = 8;
        public static final int CounterView_type = 9;

        private styleable() {
        }
    }
}
