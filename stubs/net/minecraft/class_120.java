// Stand-in for Minecraft's ConditionalLootFunction.
package net.minecraft;

import com.google.gson.*;
import java.util.function.Function;

public abstract class class_120 implements class_117 {
    private final class_5341[] conditions;

    protected class_120(class_5341[] conditions) { this.conditions = conditions; }
    protected abstract class_1799 method_522(class_1799 stack, class_47 context);
    public class_1799 apply(class_1799 stack, class_47 context) {
        return java.util.Arrays.stream(conditions).allMatch(condition -> condition.test(context)) ? method_522(stack, context) : stack;
    }
    /**
     * Always builds with no conditions, while Minecraft's builder passes those added through
     * conditionally().
     */
    public static class_117.class_118 method_520(Function<class_5341[], class_117> joiner) { return () -> joiner.apply(new class_5341[0]); }

    public abstract static class class_123<T extends class_120> {
        public void method_529(JsonObject json, T function, JsonSerializationContext context) { json.add("conditions", context.serialize(((class_120) function).conditions)); }
        public abstract T method_530(JsonObject json, JsonDeserializationContext context, class_5341[] conditions);
    }
}
