// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    public static class Slot {
        public final int priority;
        public final Goal goal;
        public boolean running;

        Slot(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }

    public final List<Slot> slots = new ArrayList<>();

    // addGoal: a lower number is a higher priority
    public void m_25352_(int priority, Goal goal) {
        slots.add(new Slot(priority, goal));
        slots.sort(Comparator.comparingInt(s -> s.priority));
    }

    // stops goals that may not go on; starts usable goals whose flags no running goal of equal or
    // higher priority holds, stopping lower ones that share a flag; then ticks the running goals
    public void tick() {
        for (Slot s : slots) if (s.running && !s.goal.m_8045_()) stop(s);
        for (Slot s : slots) {
            if (s.running || slots.stream().anyMatch(o -> o.running && o.priority <= s.priority && shares(o, s)) || !s.goal.m_8036_()) continue;
            for (Slot o : slots) if (o.running && shares(o, s)) stop(o);
            s.running = true;
            s.goal.m_8056_();
        }
        for (Slot s : slots) if (s.running) s.goal.m_8037_();
    }

    private static boolean shares(Slot a, Slot b) { return a.goal.flags.stream().anyMatch(b.goal.flags::contains); }

    private static void stop(Slot s) {
        s.running = false;
        s.goal.m_8041_();
    }
}
