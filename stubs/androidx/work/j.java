// Stand-in for WorkManager's ListenableWorker.Result (obfuscated androidx.work.j).
package androidx.work;

public class j {
    public static class a {
        public final String kind;

        private a(String kind) {
            this.kind = kind;
        }

        public static a a_2() {
            // Unlike WorkManager's Failure subclass, this is only a string-tagged instance.
            return new a("failure");
        }

        public static a b() {
            return new a("retry");
        }

        @Override
        public String toString() {
            return kind;
        }
    }
}
