// Stand-in of the AvaTax REST client for this project: the text that the models' toString gives for the logs.
package com.zenlevo.avlara.rest.model;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.StringJoiner;

final class ModelText {
    private ModelText() {
    }

    /** The model's class name and its non-null fields, those of its model superclasses included. */
    static String of(final Object model) {
        final StringJoiner text = new StringJoiner(", ", model.getClass().getSimpleName() + "{", "}");
        for (Class<?> type = model.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (final Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    final Object value = field.get(model);
                    if (value != null) {
                        text.add(field.getName() + "=" + value);
                    }
                } catch (final IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return text.toString();
    }
}
