/*
 * Helpers for JSON text. One pass rewrites double quotes inside bracketed JSON into single quotes.
 * The others parse a JSON string into a flat string map, or read fields of a nested object to
 * choose a call event or to detect an audio call. The quote rewrite walks the characters once,
 * keeping a stack of open brackets and a list of quote positions that the small private helpers
 * share. Positions are rewritten only when the stack empties, so quotes outside any bracket stay
 * unchanged.
 */
package com.ixnotec.util;

import com.ixnotec.logger.NLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public final class JsonUtil {
  /*
   * need to convert {"foo":{"bar":"xyz"}} -> {'foo':{'bar':'xyz'}}
   */


  public static String convertDoubleQuotesToSingle(String msg) {
    // A regex replacement fetched from NativeReporter runs on the whole message first, and the
    // scan below works on the result.
    msg = msg.replaceAll(NativeReporter.getString(45814), NativeReporter.getString(45815));
    Stack<Character> bracesStack = new Stack<>();
    List<Integer> doubleQuotes = new ArrayList<>();
    char[] chars = msg.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      char c = chars[i];

      // Only a closer that matches the stack top pops it. Example: {"a":[1]} pushes '{' at 0 and
      // '[' at 5, pops at 7 and 8, and stores quotes 1 and 3, which turn into single quotes once
      // the stack is empty at index 8.
      if (openingBrace(c)) {
        pushToStack(bracesStack, c);
      } else if (closeBracePair(bracesStack, c)) {
        clearTopOfStack(bracesStack);
      } else if (doubleQuoteInJson(bracesStack, c)) {
        storeLocation(doubleQuotes, i);
      }

      // This check runs after every character, so each top-level object is converted as soon as it
      // closes; quotes in an object that never closes keep their double quotes.
      if (locationsHasDoubleQuotes(bracesStack, doubleQuotes)) {
        convertDoubleQuotesToSingle(doubleQuotes, chars);
        clearLocations(doubleQuotes);
      }
    }
    return String.valueOf(chars);
  }

  private static void convertDoubleQuotesToSingle(List<Integer> doubleQuotes, char[] chars) {
    for (Integer doubleQuote : doubleQuotes) {
      chars[doubleQuote] = '\'';
    }
  }

  private static void clearLocations(List<Integer> doubleQuotes) {
    doubleQuotes.clear();
  }

  private static void clearTopOfStack(Stack<Character> bracesStack) {
    bracesStack.pop();
  }

  private static boolean closeBracePair(Stack<Character> bracesStack, char c) {
    return isClosingBrace(c) && isPairedBrace(bracesStack, c);
  }


  /**
   * Copies each top-level key with its value as read by getString. On JSONException the message
   * goes to NLog and null is returned, so callers must handle null.
   */
  public static HashMap<String, String> convertJsonObjectToMap(String jsonString) {
    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject(jsonString);
      Iterator<String> keys = jsonObject.keys();
      HashMap<String, String> map = new HashMap<>();
      while (keys.hasNext()) {
        String key = keys.next();
        map.put(key, String.valueOf(jsonObject.getString(key)));
      }
      return map;
    } catch (JSONException e) {

      NLog.e(e.getMessage());

    }
    return null;
  }


  private static boolean doubleQuoteInJson(Stack<Character> bracesStack, char c) {
    return !stackIsEmpty(bracesStack) && isDoubleQuote(c);
  }




  /**
   * Branches on the event field of a nested object. Two event values are returned as they are. A
   * third gets roomId and isAudioCall (as text) added, and the updated nested object is returned
   * as JSON. Any other event, or a parse error, yields null. isAudioCall must be non-null on the
   * branch that adds it.
   */
  public static String getDvvRoomDetails(String msg, String roomId, Boolean isAudioCall) {
    JSONObject newData;
    JSONObject data;
    try {
      data = new JSONObject(msg);
      newData = data.getJSONObject(NativeReporter.getString(45816));
      String event = newData.getString(NativeReporter.getString(45817));

      if (event.equals(NativeReporter.getString(45818))) {
        return NativeReporter.getString(45818);
      } else if (event.equals(NativeReporter.getString(45820))) {
        newData.put(NativeReporter.getString(45821), roomId);
        newData.put(NativeReporter.getString(45822), isAudioCall.toString());
        return newData.toString();
      } else if (event.equals(NativeReporter.getString(45819))) {
        return NativeReporter.getString(45819);
      } else {
        return null;
      }

    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }





  /**
   * Walks two nested objects down to metadata and returns true only if the checked key's value, as
   * text, equals the expected string. A missing level or a parse error falls through to false.
   */
  public static Boolean isAudioCall(String msg) {
    String checkKey = NativeReporter.getString(45823);
    try {
      JSONObject data = new JSONObject(msg);
      JSONObject newData = data.getJSONObject(NativeReporter.getString(45824));
      JSONObject metadata = newData.getJSONObject(NativeReporter.getString(45825));
      if (metadata.has(checkKey)) {
        if (metadata.get(checkKey).toString().equals(NativeReporter.getString(45826))) {
          return true;
        }
      }
    } catch (Exception e) {

    }

    return false;
  }


  private static boolean isClosingBrace(char c) {
    return c == '}' || c == ']';
  }

  private static boolean isDoubleQuote(char c) {
    return c == '"';
  }

  private static boolean isPairedBrace(Stack<Character> bracesStack, char c) {
    // With nothing open there is nothing to pair with, so a stray closer never pops the stack.
    if (stackIsEmpty(bracesStack)) {
      return false;
    }
    Character previousBrace = bracesStack.peek();
    switch (c) {
      case '}':
        return previousBrace == '{';
      case ']':
        return previousBrace == '[';
      default:
        return false;
    }
  }

  private static boolean locationsHasDoubleQuotes(Stack<Character> bracesStack,
      List<Integer> doubleQuotes) {
    return stackIsEmpty(bracesStack) && !locationsIsEmpty(doubleQuotes);
  }

  private static boolean locationsIsEmpty(List<Integer> doubleQuotes) {
    return doubleQuotes.size() == 0;
  }


  private static boolean openingBrace(char c) {
    return c == '{' || c == '[';
  }

  private static void pushToStack(Stack<Character> bracesStack, char c) {
    bracesStack.push(c);
  }



  private static boolean stackIsEmpty(Stack<Character> bracesStack) {
    return bracesStack.isEmpty();
  }

  private static void storeLocation(List<Integer> doubleQuotes, int i) {
    doubleQuotes.add(i);
  }

}
