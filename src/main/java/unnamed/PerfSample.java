/*
 * One reading of the performance monitor: frame rate, GPU and EE load in percent, battery
 * temperature in degrees Celsius and emulation speed in percent; null where no value was read.
 */
package unnamed;

public final class PerfSample {
    public final Double fps;
    public final Double gpu;
    public final Double ee;
    public final Double battery;
    public final Double speed;

    public PerfSample(Double fps, Double gpu, Double ee, Double battery, Double speed) {
        this.fps = fps;
        this.gpu = gpu;
        this.ee = ee;
        this.battery = battery;
        this.speed = speed;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PerfSample)) {
            return false;
        }
        PerfSample sample = (PerfSample) other;
        return java.util.Objects.equals(fps, sample.fps) && java.util.Objects.equals(gpu, sample.gpu) && java.util.Objects.equals(ee, sample.ee)
                && java.util.Objects.equals(battery, sample.battery) && java.util.Objects.equals(speed, sample.speed);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(fps, gpu, ee, battery, speed);
    }

    @Override
    public String toString() {
        return "PerfSample(fps=" + fps + ", gpu=" + gpu + ", ee=" + ee + ", battery=" + battery + ", speed=" + speed + ")";
    }
}
