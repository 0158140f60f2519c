/*
 * Reflects over R's nested classes and checks each static int id: top byte 0x7f, one type byte per
 * class that no other class shares, no id repeated anywhere, and eight types overall.
 */
package com.ralnerex.science31550;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsHaveAppPackageOneTypePerClassAndNoRepeats() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            int type = -1;
            for (Field f : c.getFields()) {
                // Only static int fields are treated as ids; instance fields and fields of other
                // types, such as int arrays, are skipped.
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) {
                    continue;
                }
                int id = f.getInt(null);
                String name = c.getSimpleName() + "." + f.getName();
                // The unsigned shift keeps the top bit from sign-extending, so 0x7f020001 yields
                // 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                // For 0x7f020001 this yields type 0x02.
                int idType = (id >> 16) & 0xff;
                if (type == -1) {
                    type = idType;
                    assertTrue(name + " type shared", types.add(type));
                }
                assertEquals(name, type, idType);
                assertTrue(name + " repeats", ids.add(id));
            }
        }
        assertEquals(8, types.size());
    }
}
