package net.talriria.android.idlive.face.iad;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int implementationMode;
        public static int scaleType;

        static {
            attr.scaleType = 2130969624;
            attr.implementationMode = 2130969204;
        }
    }
    public static final class id {
        private id() {}

        public static int compatible;
        public static int fillCenter;
        public static int fillEnd;
        public static int fillStart;
        public static int fitCenter;
        public static int fitEnd;
        public static int fitStart;
        public static int performance;

        static {
            id.fillStart = 2131362096;
            id.fillCenter = 2131362094;
            id.fillEnd = 2131362095;
            id.fitStart = 2131362107;
            id.fitCenter = 2131362105;
            id.fitEnd = 2131362106;
            id.performance = 2131362722;
            id.compatible = 2131362002;
        }
    }
    public static final class layout {
        private layout() {}

        public static int default_camera_view;

        static {
            layout.default_camera_view = 2131558440;
        }
    }
    public static final class styleable {
        private styleable() {}

        public static int[] PreviewView;
        public static int PreviewView_implementationMode;
        public static int PreviewView_scaleType;

        static {
            styleable.PreviewView_implementationMode = 0;
            styleable.PreviewView_scaleType = 1;
            int[] attrs = {2130969204, 2130969624};
            styleable.PreviewView = attrs;
        }
    }
}
