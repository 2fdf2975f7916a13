package com.dralatec.traceback.adapters;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDispatcher {
   private static long xorKey=-7101010048507839446L;
   // counters that drive the opaque parity branches below
   private static int slotCursor;
   private static int slotIndex=1;
   private
   Set<EventFilter> listeners = new HashSet<>();
   private Set<String> seenKeys = new HashSet<>();
   private EventRecord sink;

   public EventDispatcher(EventRecord sink) {
      this.sink = sink;
   }

   final void dispatch(String type, JSONObject payload) {
      this.notifyListeners(type, payload);
      JSONObject requestHeader = new JSONObject();

      try {
         requestHeader.put(JsonKeys.decodedString020, payload.remove(JsonKeys.decodedString020));
         requestHeader.put(JsonKeys.decodedString024, payload.remove(JsonKeys.decodedString024));
         requestHeader.put(JsonKeys.decodedString025, payload.remove(JsonKeys.decodedString025));
      } catch (JSONException ignored) {
      }

      this.sink.record(type, payload, requestHeader);
      int counter = slotIndex + 17;
      slotCursor = counter % 128;
      boolean odd;
      if (counter % 2 != 0) {
         odd = true;
      } else {
         odd = false;
      }

      if (odd) {
         try {
            ((EventDispatcher) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   private void notifyListeners(String eventType, JSONObject payload) {
      Iterator iterator = (new HashSet<>(this.listeners)).iterator();
      while (iterator.hasNext()) {
         EventFilter filter = (EventFilter)iterator.next();
         JSONObject result = filter.filter(eventType, payload);
         if (result != null) {
            int counter = slotIndex + 39;
            slotCursor = counter % 128;
            JsonHelper.merge(payload, result);
            counter = slotIndex + 85;
            slotCursor = counter % 128;
         }
      }
   }

   public final void send(String bucket, String action, String entry, String name) {
      int counter = slotCursor + 103;
      slotIndex = counter % 128;
      boolean even;
      if (counter % 2 == 0) {
         even = true;
      } else {
         even = false;
      }

      if (!even) {
         this.sendEvent(bucket, action, entry, name, (JSONObject)null, false);
      } else {
         this.sendEvent(bucket, action, entry, name, (JSONObject)null, true);
      }
   }

   public final void sendEvent(String category, String action, String key, String entry, JSONObject ctx, boolean force) {
      Set<String> lock = this.seenKeys;
      synchronized(lock) {
         StringBuilder sb = new StringBuilder();
         sb.append(key).append(unscramble("").intern()).append(action).toString();
         if (this.seenKeys.contains(sb.toString()) && !force && !Settings2.getInstance().isForced()) {
            return;
         }

         String seenKey = sb.toString();
         this.seenKeys.add(seenKey);
      }

      double rate = 100.0;
      if (!Settings2.getInstance().useFixedRate()) {
         rate = Settings2.getInstance().getSampleRate();
      }

      if (Math.random() * 100D < rate) {
         JSONObject event = EventRecord.create(category, action, key, entry, ctx);
         this.notifyListeners(unscramble("").intern(), event);
         this.sink.store(unscramble("").intern(), event);
      } else {
         String msg = unscramble("").intern();
         String detail = unscramble("").intern();
         Logger2.debugChecked(msg, detail);
      }
   }

   public final void addListener(EventFilter listener) {
      int counter = slotCursor + 97;
      slotIndex = counter % 128;
      boolean even;
      if (counter % 2 != 0) {
         even = false;
      } else {
         even = true;
      }

      if (even) {
         this.listeners.add(listener);
         try {
            ((EventDispatcher) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      } else {
         this.listeners.add(listener);
      }

      int next = slotCursor + 23;
      slotIndex = next % 128;
   }

   // XOR-decodes a string whose first char is the per-string seed
   private static String unscramble(String range){
      char[] eventKey = null;
      int counter = slotIndex + 47;
      slotCursor = counter % 128;

      if (range != null) {
         int branch = slotIndex + 77;
         slotCursor = branch % 128;
         if (branch % 2 != 0) {
            eventKey = range.toCharArray();
            int trap = 20 / 0;
         } else {
            eventKey = range.toCharArray();
         }
      }

      char seed = eventKey[0];
      char[] step = new char[eventKey.length - 1];

      for (int index = 1; index < eventKey.length; ++index) {
         step[index - 1] = (char)(int)(eventKey[index] ^ index * seed ^ xorKey);
      }

      return new String(step);

   }

   private int superHashCode() {
      return super.hashCode();
   }
}
