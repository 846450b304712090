/*
 * Holds one action's point lists for AF, AE and AWB and its auto-cancel delay. The lists are kept
 * by reference.
 */
package androidx.camera.core;

import java.util.List;

/**
 * A focus and metering action: the AF, AE and AWB points and the auto-cancel delay in ms (0: none).
 */
public class FocusMeteringAction {
    public final List<MeteringPoint> mMeteringPointsAf;
    public final List<MeteringPoint> mMeteringPointsAe;
    public final List<MeteringPoint> mMeteringPointsAwb;
    public final long mAutoCancelDurationInMillis;

    /**
     * Nothing is checked: null or empty lists and negative delays are stored as given.
     */
    public FocusMeteringAction(List<MeteringPoint> af, List<MeteringPoint> ae, List<MeteringPoint> awb, long autoCancelMs) {
        this.mMeteringPointsAf = af;
        this.mMeteringPointsAe = ae;
        this.mMeteringPointsAwb = awb;
        this.mAutoCancelDurationInMillis = autoCancelMs;
    }
}
