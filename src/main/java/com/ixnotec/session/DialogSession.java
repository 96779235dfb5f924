/*
 * Drives one dialog session as a state machine over the state field, guarded by lock. The
 * constructor queues a start event, open queues a reset and arms a timeout, dispatch queues
 * elements, and close queues the final state report. Each ExecutorEvent is posted to
 * dispatcher.getThreads()[0] and later run by handleEvent(Object, Object), which builds the
 * message and passes it to SpeechSession.sendRequest with this session's type as transaction id.
 * Replies arrive through onComplete, onError, onAbort, handleEvent(short) and onDataReceived,
 * which drop other transaction ids and report to the ExtendedCommand listener or the
 * SessionListener handler. A PendingResponse gathers status strings in the shared result vector,
 * and the next start message carries those of other sessions.
 */
package com.ixnotec.session;

import com.ixnotec.a.a.a.c.b_2;
import com.ixnotec.sdk.client.core.common.base.SensorSampleRequest.KeyMaterial;
import com.ixnotec.sdk.client.core.common.util.runtime.Executor2;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.speech.client.sdk.platform.security.KeyWrapper;
import com.ixnotec.asn1.types.DefaultAsnSequence;
import com.ixnotec.asn1.types.TlvContainer;
import com.ixnotec.asn1.api.AsnDictionary;
import com.ixnotec.codec.api.Settings2;
import com.ixnotec.codec.api.SettingsBuilder;
import com.ixnotec.codec.api.SettingsException;
import com.ixnotec.sdk.client.core.api.network.session.PartialText;
import com.ixnotec.sdk.client.core.net.session.api.Element;
import com.ixnotec.sdk.client.core.net.session.api.ExtendedCommand;
import com.ixnotec.sdk.client.core.net.session.api.SessionListener;
import com.ixnotec.a.a.a.b.c.c.SessionEvents;
import com.ixnotec.a.a.a.b.c.request.Request2;
import com.ixnotec.a.a.a.b.c.request.SessionHandler;
import com.ixnotec.a.a.a.b.c.request.SpeechSession;
import com.ixnotec.sdk.core.common.transport.data.ConnectionException;
import com.ixnotec.sdk.core.common.transport.data.SpeechException;
import strings.NativeReporter;

import java.util.Vector;

/**
 * Manages one dialog session: queues its start, data and control messages on the executor
 * and reports the session's state to its listener.
 */

public class DialogSession implements Executor2.ConnectHandler, SessionEvents {

  /**
   * Status record for one session, indexed by the owning session's type and named by the hex
   * session key. It adds itself to the Request2 result vector whenever its message grows, and a
   * later start message of a session with a different type sends it and marks it done.
   */
  public final static class PendingResponse {

    private int index;
    private DialogSession owner;
    private String name;
    private String message;
    private boolean done;

    protected PendingResponse(int index2, DialogSession dialogSession) {
      index = index2;
      // Until a session key exists the name is a fixed string; onDataReceived later replaces it
      // through setName with the formatted session number.
      if (dialogSession.context.getSessionKey() != null) {
          name = SpeechSession.toHexString(dialogSession.context.getSessionKey());
      } else {            
          name = NativeReporter.get(71611);
      }
      message = NativeReporter.get(71612);
      owner = dialogSession;
      done = false;
    }
    
    protected final int getIndex() {
      return index;
    }
        
    protected final void setName(String name2) {        
      name = name2;
    }
    
    protected final void appendMessage(Object event) {
      // A message equal to the marker string is replaced outright, and any other message is
      // extended after a separator, so texts accumulate in arrival order; appendStatus uses the
      // same rule with its own strings.
      if (message.equals(NativeReporter.get(71615))) {
        message = event.toString();
      } else {
        message += NativeReporter.get(71616) + event.toString();
      }      
      // When the result vector is null nothing is registered, and the contains check keeps a
      // responder from being added twice across several messages.
      Vector result = (Vector) ((Request2) owner.config.getConfig()).getResult();
      if (result == null) return;
      if (!result.contains(this)) {
        result.addElement(this);
      }
    }
    
    protected final String getName2() {
        return name;
    }
    
    protected final String getMessage() {
      return message;
    }
    
    protected final void markDone() {
      done = true;
    }
    
    protected final boolean isDone() {
      return done;
    }
  }
   
  /**
   * cancel, abort and stop do not change state themselves; each only restarts an armed timeout
   * through scheduleTimeout, so the session ends when that timer fires or a reply arrives.
   */
  public final void cancel() {
      scheduleTimeout();
  }
  
  public final void abort() {
      scheduleTimeout();
  }
  
  public final void stop() {
      scheduleTimeout();
  }
  
  
  public final void close() {
    synchronized (lock) {
      // The timeout is cancelled only in state 1, the state in which case 4 arms it.
      if (state == 1 && pendingTask != null) {
        dispatcher.cancel(pendingTask);
      }      
      if (state == 2) return;
      
      // States 0 and 1 still queue event 5, which makes the executor report onState(4); after an
      // error, abort or timeout (state -1) nothing more is reported. The log entry is skipped once
      // onComplete has set closing.
      if (state != -1) {         
        if (!closing) {
            logEvent(NativeReporter.get(22808));
        }
        dispatcher.post(new Executor2.ExecutorEvent((byte) 5, null), this, Thread.currentThread(), dispatcher.getThreads()[0]);
      }  
      // State 2 is final: dispatch and open then throw ConnectionException, and the reply
      // callbacks and later close calls return early.
      state = 2; 
    }
  } 


  /**
   * Formats the bytes as hex digits, with a dash after the 4th, 6th, 8th and 10th byte.
   */
  private static String formatHex(byte[] ubyteArray) {
      StringBuffer stringbuffer = new StringBuffer();
      for (int j = 0; j < ubyteArray.length; j++) {
          // Integer.toHexString sign-extends the byte, so 0xFF gives ffffffff and only the last
          // two digits are kept; a byte below 0x10, such as 0x0A giving a, is one digit and gets
          // the prefix string from NativeReporter.get(22746).
          String s1 = Integer.toHexString(ubyteArray[j]);
          if (s1.length() > 1)
              stringbuffer.append(s1.substring(s1.length() - 2));
          else
              stringbuffer.append(NativeReporter.get(22746)).append(s1);
          // A 16-byte key is split into groups of 4, 2, 2, 2 and 6 bytes; a shorter key gets fewer
          // dashes, and a 4-byte key ends with a dash.
          if(j == 3 || j == 5 || j == 7 || j == 9)
              stringbuffer.append('-');            
      }
      return stringbuffer.toString();
  }

  /**
   * Only what later events need is stored in fields; the remaining start parameters travel in the
   * event 1 payload array to the executor.
   */
  protected DialogSession(Executor2 dispatcher, ExtendedCommand listener, String sessionName, String language, SpeechSession context, String clientId, String deviceId, String productId, String productVer, String companyName, String companyVer, String systemId, KeyMaterial publicKey, String locale, String serviceName, String serviceVersion, String requestType, String requestName, long timeout, AsnDictionary sdv, SessionHandler config, SessionListener handler, byte type) {
    logger.isTraceEnabled();
    lock = new Object();
    this.dispatcher = dispatcher;
    this.context = context;
    this.listener = listener;
    this.timeout = timeout;
    this.config = config;    
    this.handler = handler;
    this.type = type;
    this.sessionName = sessionName; 
    closing = false;
    
    // A PendingResponse is created only when the Request2 result vector exists; otherwise
    // responder stays null, and every status helper checks for that.
    Vector result = (Vector) ((Request2) config.getConfig()).getResult();
    if (result != null) {
      responder = new PendingResponse(type, this);
      appendStatus(responder, NativeReporter.get(22741));
    }
    
    // state moves from -1 to 0 before the start event is posted, so dispatch and open are accepted
    // from here on.
    synchronized(lock) { this.state = 0; }    
    // The array order must match the reads in case 1 of handleEvent(Object, Object): indexes 0 to
    // 17 are read there, the two Short values of 1 sit at 9 and 10, and the trailing null at 18 is
    // not read.
    dispatcher.post(new Executor2.ExecutorEvent((byte) 1, 
          new Object[] { clientId, deviceId, productId, productVer, 
            companyName, companyVer, systemId, publicKey, locale, 
            new Short((short) 1), new Short((short) 1), serviceName, 
            serviceVersion, requestType, requestName, language, sessionName, 
            sdv, null }), this, Thread.currentThread(), dispatcher.getThreads()[0]);
  }


  /**
   * Helper method to asynchronously dispatch data to the transport.
   */
  @Override
  public final void dispatch(Element payload) throws SpeechException, ConnectionException {
      logger.isTraceEnabled();

      // A null element is rejected here, before it would reach the cast in case 2 on the executor
      // thread.
      if (payload == null) {
        throw new NullPointerException(NativeReporter.get(22774));
      }
      // Elements are accepted only in state 0, before open. After open a SpeechException is
      // thrown, after close a ConnectionException, and in state -1 a SpeechException.
      synchronized (lock) {
          if (state == -1) {
              logger.error(NativeReporter.get(22772));
              throw new SpeechException(NativeReporter.get(22773));
          } else if (state == 0) {
              dispatcher.post(new Executor2.ExecutorEvent((byte) 2, payload), this, Thread.currentThread(), dispatcher.getThreads()[0]);
          } else if (state == 1) {
              logger.error(NativeReporter.get(22770));
              throw new SpeechException(NativeReporter.get(22771));
          } else if (state == 2) {
              logger.error(NativeReporter.get(22768));
              throw new ConnectionException(NativeReporter.get(22769));
          }
      }
  }

  /**
   * Helper method to asynchronously open this session for data transport
   */
  @Override
  public final void open() throws SpeechException, ConnectionException {
      logger.isTraceEnabled();

      synchronized (lock) {
          if (state == -1) {
              logger.error(NativeReporter.get(22751));
              throw new SpeechException(NativeReporter.get(22752));
          } else if (state == 0) {
              // state changes before posting, so a concurrent second open or a later dispatch sees
              // 1 and throws; open therefore succeeds at most once per session.
              state = 1;
              dispatcher.post(new Executor2.ExecutorEvent((byte) 4, null), this, Thread.currentThread(), dispatcher.getThreads()[0]);
          } else if (state == 1) {
              logger.error(NativeReporter.get(22749));
              throw new SpeechException(NativeReporter.get(22750));
          } else if (state == 2) {
              logger.error(NativeReporter.get(22747));
              throw new ConnectionException(NativeReporter.get(22748));
          }
      }
  }

  /**
   * Helper method to account for a time-out.
   */
  protected final void scheduleTimeout() {
      // The timer is restarted only when one is armed and the executor confirms that it cancelled
      // it; if none was armed yet or it has already run, nothing is scheduled. The replacement
      // task behaves like the one from case 4: state -1, a log entry, then onState(1).
      if (pendingTask != null) {
          if (dispatcher.cancel(pendingTask)) {
              final DialogSession session = this;
              pendingTask = new Runnable() {
                  @Override
                  public final void run() {
                      try {
                          // The lock covers only the state write; logging and the listener call
                          // run outside it.
                          synchronized (session.lock) { session.state = -1; }
                          session.logEvent(NativeReporter.get(186));
                          if (session.listener != null) {
                            try {
                              appendStatus(session.responder, NativeReporter.get(187));
                              session.listener.onState((short) 1);
                            } catch (Throwable t) {
                              logger.error(new StringBuilder(NativeReporter.get(188)).append(t.getClass().getName()).append(NativeReporter.get(189)).append(t.getMessage()).append(NativeReporter.get(190)).toString());
                            }  
                          }
                      } catch (Exception e) {
                          logger.error(new StringBuilder(NativeReporter.get(191)).append(e.getClass().getName()).append(NativeReporter.get(192)).append(e.getMessage()).toString());                      
                      }
                  }
              };
              dispatcher.schedule(pendingTask, timeout);
          }
      }
  }

  /**
   * Handles the completion status of this session's transaction.
   */
  public final void onComplete(StatusMessage status, byte tid) {
      logger.isTraceEnabled();

      // type is the transaction id passed to every sendRequest of this session, so replies for
      // other sessions are ignored.
      if (tid != type)
          return;

      synchronized (lock) {
          // Nothing is reported once the session has ended (state -1) or closed (state 2).
          if (state == -1 || state == 2)
              return;

          // closing suppresses the log entry close would write; state is left unchanged, so the
          // session keeps accepting events.
          closing = true;
          updateStatus(NativeReporter.get(22758), status.isSuccess());
          // Success stops the timeout; failure restarts it when armed, so the session still ends
          // with onState(1) if nothing else arrives.
          if (status.isSuccess()) {
              if (pendingTask != null) {
                  dispatcher.cancel(pendingTask);
              }
          } else {
            scheduleTimeout();
          }
          // Listener calls run while lock is held, and their exceptions are caught and logged so
          // they never reach the caller that delivered the reply.
          if (listener != null) {
            try {
              if (status.isSuccess()) {
                appendStatus(responder, NativeReporter.get(22759));
              }
              listener.onStatus(new PartialText(status));
            } catch (Throwable t) {
              logger.error(new StringBuilder(NativeReporter.get(22760)).append(t.getClass().getName()).append(NativeReporter.get(22761)).append(t.getMessage()).append(NativeReporter.get(22762)).toString());
            }  
          }
      }  
  }

  /**
   * Ends the session and passes the result message to the listener.
   */
  public final void onError(ResultMessage resultMessage, byte tid) {

      if (tid != type)
          return;

      synchronized (lock) {
          if (state == -1 || state == 2)
              return;

          // An error ends the session: state -1 makes dispatch and open throw and later replies be
          // ignored, and cancelling the timer keeps onState(1) from also being reported.
          state = -1;
          updateStatus(NativeReporter.get(22753), true);
          if (pendingTask != null) {
              dispatcher.cancel(pendingTask);
          }
          if (listener != null) {
            try {
              appendStatus(responder, NativeReporter.get(22754));
              listener.onResult(resultMessage);
            } catch (Throwable t) {
              logger.error(new StringBuilder(NativeReporter.get(22755)).append(t.getClass().getName()).append(NativeReporter.get(22756)).append(t.getMessage()).append(NativeReporter.get(22757)).toString());
            }
          }  
      }  
  }  
      
  /**
   * Ends the session and passes the info message to the listener.
   */
  public final void onAbort(InfoMessage infoMessage, byte tid) {

      if (tid != type)
          return;

      synchronized (lock) {
          if (state == -1 || state == 2)
              return;

          // Ends the session the same way onError does, but reports the InfoMessage through
          // onInfo.
          state = -1;
          updateStatus(NativeReporter.get(22763), true);
          if (pendingTask != null) {
              dispatcher.cancel(pendingTask);
          }
          if (listener != null) {
            try {
              appendStatus(responder, NativeReporter.get(22764));
              listener.onInfo(infoMessage);
            } catch (Throwable t) {
              logger.error(new StringBuilder(NativeReporter.get(22765)).append(t.getClass().getName()).append(NativeReporter.get(22766)).append(t.getMessage()).append(NativeReporter.get(22767)).toString());
            }
          }  
      }  
  }

  /**
   * We have some miscellaneous events to handle.
   */
  public final void handleEvent(short event) {
      
      logger.isTraceEnabled();
 
      synchronized (lock) {
          // In state 1 the timeout is cancelled first, so it cannot fire after this final event.
          if (state == 1 && pendingTask != null) {
              dispatcher.cancel(pendingTask);
          }       
          if (state == 2)
              return;
          
          try {
              // Events 0, 6 and 8 report onState(3), 1 reports onState(4) without a status text,
              // and 3 reports onState(5). Events 4 and 7 forward 9 to the handler, 9 forwards 10
              // and 5 forwards 1. Other values and state -1 report nothing, yet state still
              // becomes 2 below.
              if (event == 0) {
                  if (state != -1) {
                      appendStatus(responder, NativeReporter.get(22792));
                      listener.onState((short) 3);
                  }
              } else if (event == 1) {
                  if (state != -1) {
                    listener.onState((short) 4);
                  }
              } else if (event == 3) {
                  if (state != -1) {
                      appendStatus(responder, NativeReporter.get(22793));
                      listener.onState((short) 5);
                  }
              } else if (event == 4) {
                  if (state != -1) {                      
                      appendStatus(responder, NativeReporter.get(22794));
                      handler.dispatchEvent((short) 9);
                  }
              } else if (event == 9) {
                  if (state != -1) {
                      appendStatus(responder, NativeReporter.get(22795));
                      handler.dispatchEvent((short) 10);
                  }
              } else if (event == 5) {
                  if (state != -1) {
                      appendStatus(responder, NativeReporter.get(22796));
                      handler.dispatchEvent((short) 1);
                  }
              } else if (event == 6) {
                  if (state != -1) {
                      appendStatus(responder, NativeReporter.get(22797));
                      listener.onState((short) 3);
                  }
              } else if (event == 7) {
                  if (state != -1) {
                      appendStatus(responder, NativeReporter.get(22798));
                      handler.dispatchEvent((short) 9);
                  }
              } else if (event == 8) {
                  if (state != -1) {
                      appendStatus(responder, NativeReporter.get(22799));
                      listener.onState((short) 3);
                  }
              }
          } catch (Throwable t) {
              // A failing listener or handler is only logged, and the session still moves to state
              // 2.
              logger.error(new StringBuilder(NativeReporter.get(22800)).
                  append(event).
                  append(NativeReporter.get(22801)).
                  append(t.getClass().getName()).
                  append(NativeReporter.get(22802)).
                  append(t.getMessage()).
                  append(NativeReporter.get(22803)).
                  toString());
          }  
          state = 2;
      }  
  }

  /**
   * Treats the received bytes as the session number: it renames the responder and announces the
   * number to the handler at most once per session.
   */
  public final void onDataReceived(byte byteArray[]) {

      logger.isTraceEnabled();

      synchronized (lock) {
          // Only states 0 and 1 accept the bytes; after an error, abort, timeout or close they are
          // dropped.
          if (state != 0 && state != 1)
              return;
          
          try {
            String sesNo = formatHex(byteArray);
            if (responder != null) {
              responder.setName(sesNo);
            }  
            // started is shared with case 1 of handleEvent(Object, Object), so whichever sees a
            // session number first announces it (hex digits, separator, then type) and the other
            // skips it.
            if (!started) {
                started = true;
                handler.dispatchEvent(sesNo + NativeReporter.get(22804) + type); 
            }  
          } catch (Throwable t) {
            logger.error(new StringBuilder(NativeReporter.get(22805)).append(t.getClass().getName()).append(NativeReporter.get(22806)).append(t.getMessage()).append(NativeReporter.get(22807)).toString());
          }
      }
  }

  
  /**
   * Static form of PendingResponse.appendMessage that tolerates a null responder. It replaces a
   * message equal to its marker string, appends after a separator otherwise, and registers the
   * responder once in its owner's result vector.
   */
  static void appendStatus(PendingResponse responder, String string) {
    if (responder != null) {
      if (responder.message.equals(NativeReporter.get(71613))) {
          responder.message = string;
      } else {
          responder.message += NativeReporter.get(71614) + string;
      }  
      Vector result = (Vector) ((Request2) responder.owner.config.getConfig()).getResult();
      if (result == null) return;
      if (!result.contains(responder)) {
        result.addElement(responder);
      }
    }  
  }
  /**
   * Runs the session events queued on the executor.
   */
  @Override
  public final void handleEvent(Object event, Object data) {
      final Executor2.ExecutorEvent executorEvent = (Executor2.ExecutorEvent) event;
      final Object payload = executorEvent.payload;
      // One settings key is used for the session name in case 1 and for the element name in case
      // 2.
      String nameKey = NativeReporter.get(22775);
      switch (executorEvent.type) {
          case 1:
              {
                
                  // Parameters queued by the constructor
                  Object[] package_StartCommand = (Object[]) payload;
                  String clientId = (String) package_StartCommand[0];
                  String deviceId = (String) package_StartCommand[1];
                  String productId = (String) package_StartCommand[2];
                  String productVer = (String) package_StartCommand[3];
                  String companyName = (String) package_StartCommand[4];
                  String companyVer = (String) package_StartCommand[5];
                  String systemId = (String) package_StartCommand[6];
                  KeyMaterial publicKey1 = (KeyMaterial) package_StartCommand[7];
                  String locale = (String) package_StartCommand[8];
                  short Integer1 = ((Short) package_StartCommand[9]).shortValue();
                  short Integer2 = ((Short) package_StartCommand[10]).shortValue();
                  String serviceName =  (String) package_StartCommand[11];
                  String serviceVer = (String) package_StartCommand[12];
                  String requestType = (String) package_StartCommand[13];
                  String requestName = (String) package_StartCommand[14];
                  // The session key is read from the context when the event runs, not from the
                  // payload, and may be null.
                  byte sessionKey[] = context.getSessionKey();
                  String language = (String) package_StartCommand[15];
                  String sessionID = (String) package_StartCommand[16];
                  AsnDictionary sdv = (AsnDictionary) package_StartCommand[17];
                                  
                  b_2 connectionGate = new b_2(config.items);
                  // When this check on config.items returns true, the public key is replaced by
                  // its KeyWrapper.wrap form before it enters the StartMessage.
                  if (connectionGate.a()) {
                    publicKey1 = KeyWrapper.wrap(publicKey1);
                  }
                  SessionHandler.initialSequence();
                  Settings2 store = context.getSession();
                  // Without a settings store nothing is recorded. On success this.store becomes
                  // the settings holding the session name and type; a SettingsException leaves it
                  // null, so updateStatus and logEvent then write nothing.
                  if (store != null) {
                    SettingsBuilder group = store.getGroup(NativeReporter.get(22781));
                    try {
                      this.store = group.putString(nameKey, sessionName).putString(NativeReporter.get(22782), new Integer(type).toString()).getSettings();
                    } catch (SettingsException e) {
                    }
                  }
                  StartMessage startMessage = new StartMessage(clientId, deviceId, productId, productVer, companyName, 
                                                               companyVer, systemId, publicKey1, 
                                                               locale, 
                                                               Integer1, Integer2, 
                                                               serviceName, 
                                                               serviceVer, requestType, 
                                                               requestName, 
                                                               sessionKey, 
                                                               language, 
                                                               sessionID, sdv);
                  Request2 request = (Request2) config.getConfig();
                  Vector result = (Vector) request.getResult();
                  String separator = NativeReporter.get(22783);
                  // The statuses of other sessions travel inside this start message. Each
                  // responder is packed as an inner TLV of name, separator and index plus its
                  // message, marked done, and nested under one sequence. For example, with
                  // responders of index 1 and 2 and type 2, only index 1 is sent; entries stay in
                  // the vector afterwards.
                  if (result != null && result.size() != 0) {
                    int size = result.size();
                    TlvContainer internalTlv = new TlvContainer();
                    DefaultAsnSequence tlv = new DefaultAsnSequence();
                    for (int i = 0; i < size; i++) {
                      PendingResponse pending = (PendingResponse) result.elementAt(i);
                      // This session's own responder is skipped and left unmarked.
                      if (pending.getIndex() == type) {
                        continue;
                      }
                      TlvContainer innerTlv = new TlvContainer();
                      String val = pending.getName2() + separator + pending.getIndex();
                      innerTlv.putTagged(NativeReporter.get(22784), val, (short) 0xC1);
                      String message = pending.getMessage().toString();
                      innerTlv.putTagged(NativeReporter.get(22785), message, (short) 0xC1);
                      tlv.addDictionary(innerTlv);
                      pending.markDone();
                    }
                    internalTlv.putSequence(NativeReporter.get(22786), tlv);
                    startMessage.putDictionary(NativeReporter.get(22787), internalTlv);
                  }
                  // The start message carries this.type, the id that onComplete, onError and
                  // onAbort compare against.
                  context.sendRequest((short) 2597, NativeReporter.get(22788) + this.type, startMessage.getRawPayload(), null, this.type, 0L, this.config, false);
                  // With a session key already known, the number is announced here instead of
                  // waiting for onDataReceived.
                  if (sessionKey != null) {
                    try {
                        if (!started) {
                            started = true;
                            String sessionNo = formatHex(sessionKey);
                            handler.dispatchEvent(sessionNo + separator + type);
                        }
                    } catch (Throwable t) {
                        logger.error(new StringBuilder(NativeReporter.get(22789)).
                            append(t.getClass().getName()).
                            append(NativeReporter.get(22790)).
                            append(t.getMessage()).
                            append(NativeReporter.get(22791)).
                            toString());
                    }
                  }
              }
              break;
          case 2:
              {
                  Element payloadObj = (Element)payload;
                  // An element of type 0x7F is cast to BufferedRequest, so only that class may use
                  // the code. Its sequence number and callback are registered with the context
                  // before the element is sent.
                  if (((Element2) payloadObj).getType() == (byte)0x7F) {
                    context.registerStream(((BufferedRequest)payloadObj).getLength(), ((BufferedRequest)payloadObj).getListener(), config);
                  }
                  SessionHandler.initialSequence();
                  // For a ChunkWriter the name and type code are recorded in the settings store
                  // from case 1; with no store nothing is written.
                  if (payloadObj instanceof ChunkWriter) {
                    String key = ((ChunkWriter)payloadObj).getName();
                    int index = ((ChunkWriter)payloadObj).getTypeCode();
                    Settings2 store = this.store;
                    if (store != null) {
                      SettingsBuilder group = store.getGroup(NativeReporter.get(22778));
                      try {
                        group.putString(nameKey, key).putInt(NativeReporter.get(22779), index).getSettings();
                      } catch (SettingsException e) {
                      }
                    }                    
                  }
                  // Every element, including both kinds above, is wrapped in an ElementMessage and
                  // sent under request code 2585 with this session's type.
                  Message2 message = new ElementMessage((Element2) payloadObj);
                  this.context.sendRequest((short) 2585, NativeReporter.get(22780), message.toEncodedBytes(), null, this.type, 0L, this.config, false);
              }
              break;
          case 3:
              {
                  byte configPayload[] = (byte[]) payload;
                  SessionHandler.initialSequence();
                  // Raw configuration bytes go out as a ConfigMessage under the same request code
                  // as elements.
                  Message2 message = new ConfigMessage(configPayload);
                  this.context.sendRequest((short) 2585, NativeReporter.get(22777), message.toEncodedBytes(), null, this.type, 0L, this.config, false);
              }
              break;
          case 4:
              {
                  SessionHandler.initialSequence();
                  Message2 message = new ResetMessage();
                  this.context.sendRequest((short) 2585, NativeReporter.get(22776), message.toEncodedBytes(), null, this.type, 0L, this.config, false);
                  // The timeout task ends the session with state -1, a log entry and onState(1) to
                  // the listener.
                  pendingTask = new Runnable() {

                      @Override
                      public final void run() {
                          try {
                              synchronized (lock) { state = -1; }
                              logEvent(NativeReporter.get(171));
                              if (listener != null) {
                                try {
                                  appendStatus(responder, NativeReporter.get(172));
                                  listener.onState((short) 1);
                                } catch (Throwable t) {
                                  logger.error(new StringBuilder(NativeReporter.get(173)).append(t.getClass().getName()).append(NativeReporter.get(174)).append(t.getMessage()).append(NativeReporter.get(175)).toString());
                                }  
                              }
                          } catch (Exception e) {
                              logger.error(new StringBuilder(NativeReporter.get(176)).append(e.getClass().getName()).append(NativeReporter.get(177)).append(e.getMessage()).toString());                      
                          }
                      }
                  };
                  synchronized (lock) {
                      // The timer is armed only if state is still 1; an error, abort or close
                      // handled since open leaves no timeout to fire.
                      if (state == 1) {
                          dispatcher.schedule(pendingTask, timeout);
                      }
                  }
              }
              break;
          case 5:
              {
                  // Posted by close, so the listener hears of the shutdown on the executor thread
                  // rather than on the caller's thread.
                  listener.onState((short) 4);
              }
              break;
          case 6:
              {
                  Object event1 = payload;
                  if (responder != null) {
                    // Adds the payload's text to the responder's message, if a responder exists.
                    responder.appendMessage(event1);
                  }
              }
              break;              
      }

  }

  /**
   * Writes the status string into a settings group and adds the boolean only when the string
   * matches the compared key. getSettings still runs after a SettingsException, on the group as
   * built up to the failing call.
   */
  private void updateStatus(String string, boolean exists) {
    Settings2 store = this.store;
    if (store != null) {
      SettingsBuilder group = store.getGroup(NativeReporter.get(22742));
      try {
        group = group.putString(NativeReporter.get(22743), string);
        if (string.compareTo(NativeReporter.get(22744)) == 0) {
          group = group.putBoolean(NativeReporter.get(22745), exists);
        }  
      } catch (SettingsException e) {
      }
      group.getSettings();    
    }
  }

  /**
   * Records an event only by opening a settings group named after it; no values are written, and
   * without a store nothing happens.
   */
  private void logEvent(String string) {
    Settings2 store = this.store;
    if (store != null) {
      SettingsBuilder group = store.getGroup(string);
      group.getSettings();
    }  
  }

  static final LoggerFactory.Logger2 logger = LoggerFactory.getLogger(DialogSession.class);
  private Executor2 dispatcher;
  /**
   * The armed timeout task: set in case 4, replaced by scheduleTimeout, and cancelled by close,
   * onComplete, onError, onAbort and handleEvent(short); it is never reset to null here.
   */
  private Runnable pendingTask;
  /**
   * Delay passed to dispatcher.schedule for each timeout task.
   */
  private long timeout;
  ExtendedCommand listener = null;
  private Settings2 store;

  
  /**
   * Transaction id of this session: sent with every request, checked by every reply callback, used
   * as the responder's index and appended to the announced session number.
   */
  protected byte type;
  private SpeechSession context = null;
  /**
   * -1 before construction and after an error, abort or timeout; 0 once constructed; 1 after open;
   * 2 after close or handleEvent(short).
   */
  short state = -1;
  private String sessionName;
  /**
   * Set by whichever of onDataReceived or case 1 announces the session number first.
   */
  private boolean started = false;
  private SessionHandler config;
  private SessionListener handler;
  /**
   * Set by onComplete so that close skips its log entry.
   */
  private boolean closing;
  
  /**
   * Guards state and is held through the reply callbacks, including their listener and handler
   * calls.
   */
  Object lock;
  
  PendingResponse responder;
}
