package com.ixnotec.net.socket;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Vector;

import javax.net.ssl.SSLHandshakeException;

import com.ixnotec.sdk.core.net.common.base.platform.Dispatcher;
import com.ixnotec.sdk.core.net.common.base.platform.LogFactory;
import com.ixnotec.sdk.core.net.common.base.platform.LogFactory.Logger;
import com.ixnotec.sdk.core.net.common.base.platform.NetworkSocket;
import com.ixnotec.sdk.core.net.common.base.platform.NetworkSocket.CloseListener;
import com.ixnotec.sdk.core.net.common.base.platform.NetworkSocket.ConnectListener;
import com.ixnotec.sdk.core.net.common.base.platform.NetworkSocket.ReadListener;
import com.ixnotec.sdk.core.net.common.base.platform.NetworkSocket.ReadMode;
import com.ixnotec.sdk.core.net.common.base.platform.NetworkSocket.Status;
import com.ixnotec.sdk.core.net.common.base.platform.NetworkSocket.WriteListener;
import com.ixnotec.sdk.core.net.common.util.ByteUtils;
import com.ixnotec.a.a.a.b.data.Parameter2;
import com.ixnotec.net.socket.settings.ProxyConfig;
import com.ixnotec.net.socket.settings.ProxySocketFactory;
import com.ixnotec.sdk.core.common.platform.net.ssl.SslConfig;
import strings.NativeReporter;

public class SocketConnector implements Dispatcher.Handler, NetworkSocket
{
    /**
     *
     * Logger.
     */
    private static final Logger log = LogFactory.getLogger(SocketConnector.class);

    /**
     *
     * 'Bottom half' callback dispatch mechanism tokens.
     */
    private static final Object connectToken = new Object();
    private static final Object closeToken   = new Object();
    private static final Object readToken    = new Object();
    private static final Object writeToken   = new Object();

    /**
     * 
     * @return The connect dispatch token.
     */
    static Object getConnectToken() { return connectToken; }

    /****************************************[ Internal Classes ]****************************************/
    /**
     *
     * INTERNAL CLASS: Read Request (queued request to be processed in the ConnectionThread.run loop)
     */
    final class ReadRequest
    {
        byte[]      data;
        int         offset;
        int         length;
        ReadListener readListener;
        Object      cookie;

        public ReadRequest(final byte[]      data,
                           final int         length,
                           final ReadListener readListener,
                           final Object      cookie)
        {
            this.data           = data;
            this.offset         = 0;
            this.length         = length;
            this.readListener   = readListener;
            this.cookie         = cookie;
        }
    }

    /**
     *
     * INTERNAL CLASS: Connection (in-library representation of the connection)
     */
    static final class Connection
    {
        Socket           socket;
        CloseListener    callback;
        Object           cookie;
        InputStream      input;
        OutputStream     output;
        ConnectionThread thread;

        public Connection(final Socket           socket,
                          final CloseListener    callback,
                          final Object           cookie,
                          final InputStream      input,
                          final OutputStream     output,
                          final ConnectionThread thread)
        {
            this.socket     = socket;
            this.callback   = callback;
            this.cookie     = cookie;
            this.input      = input;
            this.output     = output;
            this.thread     = thread;
        }
    }

    /****************************************[ Locals / Globals ]****************************************/
    /**
     * 
     *
     * Global critical section lock.
     */
    private Object lock = new Object();

    /****************************************[ Connection Thread ]****************************************/
    /**
     *
     * INTERNAL CLASS: Connection Thread (reads data from the server asynchronously from the main)
     *
     */
    final class ConnectionThread extends Thread
    {

		/**
         * 
         *
         * Instance fields.
         */
        private SocketConnector       owner             = SocketConnector.this;    // The connector that owns this thread
        private String                host              = null;                    // The remote host to connect to
        private int                   port;                                        // The remote port to connect to
        private ConnectListener       listener          = null;                    // Connect event listener
        private CloseListener         closeListener     = null;                    // Close event listener
        private Object                context           = null;                    // Cookie stored with the connection
        private Status                result            = Status.SUCCESS;          // Result of the reads
        private boolean               closed            = false;                   // This connection has been closed
        private Vector                pending           = null;                    // The queue of read requests
        private ProxyConfig           settings          = null;                    // proxy configuration

        /**
         * Queues a read request for the connection thread.
         *
         * @param request
         * @return The result of queueing the request.
         */
        public final Status addRequest(final ReadRequest request)
        {
            // Ensure not closed...
            if (!closed)
            {
                // Prepare...
                Status result = Status.SUCCESS;
                final String[] log2ndPrefix = new String[1];
                log2ndPrefix[0] = null;

                // Enter critical section...
                synchronized (owner.lock)
                {
                    // Ensure still open...
                    if (pending == null)
                    {
                        result = Status.FAILURE;
                        log2ndPrefix[0] = NativeReporter.get(31133);
                    }

                    // Queue up request...
                    else
                    {
                        pending.addElement(request);
                    }

                    // Notify we have some data to read...
                    if (log.isDebugEnabled())
                    {
                    }
                    owner.lock.notify();
                }

                // Log Setup...
                if (log.isErrorEnabled())
                {
                    if (log2ndPrefix[0] != null)
                    {
                        log.error(log2ndPrefix[0]);
                    }
                }

                // All Done...
                return result;
            }

            // Connection Closed...
            else
            {
                // Log setup...
                if (log.isErrorEnabled())
                {
                    log.error(NativeReporter.get(31134));
                }

                // All done...
                return Status.FAILURE;
            }
        }

        /**
         * Marks the connection closed and wakes up the thread so it terminates.
         */
        public final void terminate()
        {
            // Enter critical section...
            synchronized (owner.lock)
            {
                // Setup state variables...
                closed = true;
                pending.removeAllElements();
                pending = null;

                // Notify that we should terminate...
                owner.lock.notify();
            }
        }

        /**
         *
         * @param host
         * @param port
         * @param settings
         * @param listener
         * @param closeListener
         */
        public ConnectionThread(final String             host,
                                final int                port,
                                final ProxyConfig        settings,
                                final ConnectListener    listener,
                                final CloseListener      closeListener)
        {
            // Call our base...
            super();

            // Setup properties...
            this.host = host;
            this.port = port;
            this.listener = listener;
            this.closeListener = closeListener;
            this.context = null;
            this.pending = new Vector();
            this.settings = settings;

            // When using proxy check to make sure we have context otherwise log report
            if (settings.type == ProxyConfig.ProxyType.PROXY_ONLY ||
                    settings.type == ProxyConfig.ProxyType.PROXY_IF_AVAIL)
            {
                // Using proxy but no context?
                if (settings.context == null && log.isErrorEnabled())
                {
                    log.error(NativeReporter.get(31132));
                }
            }
        }

        /**
         * Removes all pending read requests.
         */
        public final void clearRequests()
        {
            String log2ndPrefix = null;

            // Enter critical section...
            synchronized (owner.lock)
            {
                // Remove all the items from the pending request queue...
                if (pending == null)
                {
                    log2ndPrefix = NativeReporter.get(31135);
                }

                // closed, dont fill up the queue anymore...
                else
                {
                    pending.removeAllElements();
                }
            }

            // Log Setup...
            if (log.isErrorEnabled() && log2ndPrefix != null)
            {
                log.error(log2ndPrefix);
            }
        }


        /**
         * Connection Thread Loop()
         */
        public final void run()
        {
            // Log Setup...
            if (log.isDebugEnabled())
            {
            }

            // Attempt to establish the connection...
            Socket socket;
            try
            {
                // Get the socket...
                socket = ProxySocketFactory.createSocket(this.settings, this.host, this.port);

                // Ensure we got a non null socket...
                if (socket == null)
                {
                    throw new IOException(NativeReporter.get(31152));
                }

                // Ensure connected...
                if (!socket.isConnected())
                {
                    // Log Setup...
                    if (log.isErrorEnabled())
                    {
                        log.error(NativeReporter.get(31136));
                    }

                    // Notify failure...
                    owner.dispatch(new Object[] { connectToken,
                    		                      listener,
                    		                      Status.FAILURE,
                    		                      null,
                    		                      null });

                    // All done...
                    return;
                }
            }

            // Unknown host...
            catch (final UnknownHostException ex)
            {
                // Log Results...
                if (log.isErrorEnabled())
                {
                    log.error(NativeReporter.get(31162) + ex.getClass().getName()
                                  + NativeReporter.get(31163) + ex.getMessage()
                                  + NativeReporter.get(31164));
                }

                // Notify the failure...
                owner.dispatch(new Object[] { connectToken,
                                              listener,
                                              Status.FAILURE,
                                              null,
                                              null });
                return;
            }

            // IOException error
            catch (final IOException ex)
            {
                // Log results...
                if (log.isErrorEnabled())
                {
                    log.error(NativeReporter.get(31159) + ex.getClass().getName()
                                  + NativeReporter.get(31160) + ex.getMessage()
                                  + NativeReporter.get(31161));
                }

                // Notify the failure...
                owner.dispatch(new Object[] { connectToken,
                                              listener,
                                              Status.FAILURE,
                                              null,
                                              null });
                return;
            }

            // Security Exceptions
            catch (final SecurityException ex)
            {
                // Log results
                if (log.isErrorEnabled())
                {
                    log.error(NativeReporter.get(31156) + ex.getClass().getName()
                                  + NativeReporter.get(31157) + ex.getMessage()
                                  + NativeReporter.get(31158));
                }

                // Notify the failure...
                owner.dispatch(new Object[] { connectToken,
                                              listener,
                                              Status.FAILURE,
                                              null,
                                              null });
                return;
            }

            // Unknown Exceptions
            catch (final Throwable ex)
            {
                // Log results
                if (log.isErrorEnabled())
                {
                    log.error(NativeReporter.get(31153) + ex.getClass().getName()
                                  + NativeReporter.get(31154) + ex.getMessage()
                                  + NativeReporter.get(31155));
                }

                // Notify the failure...
                owner.dispatch(new Object[] { connectToken,
                                              listener,
                                              Status.FAILURE,
                                              null,
                                              null });
                return;
            }

            // Configure the socket...
            try
            {
                // Disable Nagle...
                socket.setTcpNoDelay(true);

                // Set keepalive...
                socket.setKeepAlive(true);

                // Linger on close for up to 40 seconds...
                socket.setSoLinger(true, 40);
            }

            // Log the Warning...
            catch (final Exception ex)
            {
                // Log results...
                if (log.isErrorEnabled())
                {
                    log.error(NativeReporter.get(31137) + ex.getClass().getName()
                                  + NativeReporter.get(31138) + ex.getMessage()
                                  + NativeReporter.get(31139));
                }
            }

            // Get the socket I/O streams.
            InputStream  inputStream  = null;
            OutputStream outputStream = null;
            try
            {
                // Try to get the data streams...
                inputStream  = socket.getInputStream();
                outputStream = socket.getOutputStream();
            }

            // Catch SSL Handshake Exception
            catch (final SSLHandshakeException ex)
            {
                // Ensure we close a partially opened connection...
                try
                {
                    socket.close();
                }
                catch (final IOException ex1)
                {
                	//ignore
                }

                // Log results...
                if (log.isErrorEnabled())
                {
                    log.error(NativeReporter.get(31149) + ex.getClass().getName()
                                  + NativeReporter.get(31150) + ex.getMessage()
                                  + NativeReporter.get(31151));
                }

                // Notify the failure...
                owner.dispatch(new Object[] { connectToken,
                                              listener,
                                              Status.FAILURE,
                                              null,
                                              null });
                return;
            }
            catch (final IOException ex)
            {
                // Ensure we close a partially opened connection...
                try
                {
                    socket.close();
                }
                catch (IOException ex1)
                {
                	//ignore
                }

                // Log results...
                if (log.isErrorEnabled())
                {
                    log.error(NativeReporter.get(31146) + ex.getClass().getName()
                                  + NativeReporter.get(31147) + ex.getMessage()
                                  + NativeReporter.get(31148));
                }

                // Notify the failure...
                owner.dispatch(new Object[] { connectToken,
                                              listener,
                                              Status.FAILURE,
                                              null,
                                              null });
                return;
            }

            // At this point we are connected, create our connection object...
            final Connection connection = new Connection(socket,
                                                         closeListener,
                                                         context,
                                                         inputStream,
                                                         outputStream,
                                                         ConnectionThread.this);

            // Notify that the connection was opened...
            owner.dispatch(new Object[] { connectToken,
                                          listener,
                                          Status.SUCCESS,
                                          connection,
                                          context });

            try
            {
                // Loop while not closed and we have an I/O stream to service...
                while (!closed)
                {
                    // Look for a work to do...
                    ReadRequest request = null;
                    synchronized (owner.lock)
                    {
                        // Wait until we have something to do...
                        while (!closed && pending != null && pending.isEmpty())
                        {
                            // We are waiting...
                            if (log.isDebugEnabled())
                            {
                            }
                            try
                            {
                                owner.lock.wait();
                            }

                            // Interrupted...
                            catch (final Exception ex)
                            {
                                // Log Warning...
                                if (log.isErrorEnabled())
                                {
                                    log.error(NativeReporter.get(31140) + ex);
                                }
                            }
                            if (log.isDebugEnabled())
                            {
                            }
                        }

                        // If we are closed then we should go now...
                        if (closed || pending == null)
                        {
                            return;
                        }

                        // We have something to do...
                        request = (ReadRequest)pending.elementAt(0);

                        // Remove from queue...
                        pending.removeElementAt(0);
                    }

                    // Try to perform the read...
                    try
                    {
                        // Read entire packet
                        if (log.isDebugEnabled())
                        {
                        }
                        for (int i = 0; i < request.length;)
                        {
                            // Read...
                            int bytesRead = inputStream.read(request.data, request.offset + i,
                                                             request.length - i);

                            // Log Results...
                            if (log.isDebugEnabled())
                            {
                            }

                            // Make progress...
                            if (bytesRead >= 0)
                            {
                                i += bytesRead;
                            }

                            // End of stream, fail unless we are expectantly closed...
                            else
                            {
                                if (!closed)
                                {
                                    result = Status.FAILURE;
                                }
                                break;
                            }
                        }
                        if (log.isDebugEnabled())
                        {
                        }
                    }

                    // Catch the anticipated occasional I/O error...
                    catch (final IOException ex)
                    {
                        // Log Setup...
                        if (log.isErrorEnabled())
                        {
                            log.error(NativeReporter.get(31141) + ex.getClass().getName()
                                          + NativeReporter.get(31142) + ex.getMessage()
                                          + NativeReporter.get(31143));
                        }

                        // Return the failure...
                        result = Status.FAILURE;
                    }

                    // Dispatch the result to the callback...
                    if (result == Status.SUCCESS)
                    {
                        owner.dispatch(new Object[] { readToken,
                                                      request.readListener,
                                                      Status.SUCCESS,
                                                      connection,
                                                      request.data,
                                                      new Integer(request.offset),
                                                      new Integer(request.length),
                                                      new Integer(request.length),
                                                      request.cookie });
                    }

                    // An error, close the connection and dispatch a failure...
                    else
                    {
                        // Dispatch the failure...
                        owner.dispatch(new Object[] { readToken,
                                                      request.readListener,
                                                      Status.FAILURE,
                                                      connection,
                                                      request.data,
                                                      new Integer(request.offset),
                                                      new Integer(request.length),
                                                      new Integer(0),
                                                      request.cookie });

                        // Close the connection
                        owner.close(connection);
                    }
                }

                // All Done...
            }

            // Unexpected failure in the read loop...
            catch (final Exception ex)
            {
                // Log Setup...
                if (log.isErrorEnabled())
                {
                    log.error(NativeReporter.get(31144) + ex.getClass().getName()
                                  + NativeReporter.get(31145) + ex.getMessage());
                }
            }
        }
    }

    /****************************************[ Construction / Destruction ]****************************************/
    /**
     * SocketConnector()
     *
     * Construction.
     * @param dispatcher
     */
    public SocketConnector(Dispatcher dispatcher)
    {
        // Store the properties...
        this.dispatcher = dispatcher;
    }

    /****************************************[ Public Interface ]****************************************/
    /**
     * Dispatcher used to deliver the callbacks.
     */
    private Dispatcher dispatcher;

    /**
     * Delivers a dispatched callback to its listener.
     *
     * @param params
     * @param results
     */
	@Override
	public final void handleMessage(final Object params, final Object results)
	{
	       // Extract the arguments
			Object[] parameterArray = (Object[])params;

			// Extract the token...
			final Object token = parameterArray[0];

			// Connect completion notification?...
			if (token == connectToken)
			{
				// Dispatch the event...
				ConnectListener eventListener =
						(ConnectListener)parameterArray[1];
				eventListener.onConnect((Status)parameterArray[2],
						parameterArray[3]);
			}

			// Socket closed notification?...
			else if (token == closeToken)
			{
				// Dispatch the event...
				CloseListener eventListener =
						(CloseListener)parameterArray[1];
				eventListener.onClose();
			}

			// Read completion notification?...
			else if (token == readToken)
			{
				// Dispatch the event...
				ReadListener eventListener =
						(ReadListener)parameterArray[1];
				eventListener.onRead((Status)parameterArray[2],
						(byte[])parameterArray[4],
						(Integer)parameterArray[6],
						(Integer)parameterArray[7],
						parameterArray[8]);
			}

			// Write completion notification?...
			else if (token == writeToken)
			{
				// Dispatch the event...
				WriteListener eventListener =
						(WriteListener)parameterArray[1];
				eventListener.onWrite((Status)parameterArray[2],
						parameterArray[3],
						(Integer)parameterArray[6],
						(Integer)parameterArray[7],
						parameterArray[8]);
			}

	}
    /**
     * openSecure()
     *
     * Creates a secure connection to a host.
     *
     * @param host
     * @param port
     * @param settingParams
     *            is a vector of possible options
     * @param connectListener
     * @param closeListener
     */
    @Override
    public final void openSecure(final String             host,
                           final int                port,
                           final Vector             settingParams,
                           final ConnectListener connectListener,
                           final CloseListener    closeListener)
    {
        // Setup configuration...
        final ProxyConfig settings = new ProxyConfig();
    	settings.useSsl = true;
        settings.sslConfig = new SslConfig();

        // Loop through settingParams
        final Enumeration settingParamsEnum = settingParams.elements();
        while (settingParamsEnum.hasMoreElements() == true)
        {
            // Extract and process...
            final Parameter2 param = (Parameter2)settingParamsEnum.nextElement();
            if (param.getName().equals(NativeReporter.get(39635))  &&
                (ByteUtils.bytesToString(param.getBytes()).equals(NativeReporter.get(39637)) ||
                 ByteUtils.bytesToString(param.getBytes()).equals(NativeReporter.get(39636))) )
            {
                settings.sslConfig.enabled = true;
            }

            if (param.getName().equals(NativeReporter.get(39638)) )
            {
                settings.sslConfig.primaryValue = ByteUtils.bytesToString(param.getBytes());
            }

            if (param.getName().equals(NativeReporter.get(39639)) )
            {
                settings.sslConfig.secondaryValue = ByteUtils.bytesToString(param.getBytes());
            }

            // Use the proxy if available...
            if (param.getName().equals(NativeReporter.get(39640)) &&
                    (ByteUtils.bytesToString(param.getBytes()).equals(NativeReporter.get(39637)) ||
                     ByteUtils.bytesToString(param.getBytes()).equals(NativeReporter.get(39636))))
            {
            	settings.type = ProxyConfig.ProxyType.PROXY_IF_AVAIL;
            }

            // Use the proxy only...
            if (param.getName().equals(NativeReporter.get(39641)) &&
                    (ByteUtils.bytesToString(param.getBytes()).equals(NativeReporter.get(39637)) ||
                     ByteUtils.bytesToString(param.getBytes()).equals(NativeReporter.get(39636))))
            {
            	settings.type = ProxyConfig.ProxyType.PROXY_ONLY;
            }

            // Android context...
            if (param.getName().equals(NativeReporter.get(39642)))
            {
            	settings.context = (Context)param.getValue();
            }
        }

        // Launch the connection thread...
        final Thread connectionThread = new ConnectionThread(host,
                                                       port,
                                                       settings,
                                                       connectListener,
                                                       closeListener);

        // Start the connection...
        try
        {
            // Launch the connect thread...
            connectionThread.start();
        }

        // Failed to launch the thread...
        catch (final Exception ex)
        {
            // Log Results...
            if (log.isErrorEnabled())
            {
                log.error(NativeReporter.get(39643)
                              + ex.getClass().getName()
                              + NativeReporter.get(39644)
                              + ex.getMessage()
                              + NativeReporter.get(39645));
            }

            // Report the result...
            dispatch(new Object[] { connectToken,
                                    connectListener,
                                    Status.FAILURE,
                                    null,
                                    null });
        }

        // Launched OK...
        return;

    }

    /**
     * 
     * @param params
     */
    private void dispatch(final Object[] params)
    {
    	dispatcher.post(params, this, dispatcher.getSender(), dispatcher.getReceivers()[0]);
    }

    /**
     * open()
     *
     * Creates a non-secure connection to a host.
     *
     * @param host
     * @param port
     * @param settingParams is a vector of possible options
     * @param connectListener
     * @param closeListener
     */
    @Override
    public final void open(final String             host,
                        final int                port,
                        final Vector             settingParams,
                        final ConnectListener connectListener,
                        final CloseListener    closeListener)
    {
        // Setup configuration for connection thread
        final ProxyConfig settings = new ProxyConfig();

        // Loop through settingParams
        final Enumeration settingParamsEnum = settingParams.elements();
        while (settingParamsEnum.hasMoreElements() == true)
        {
            // Extract and process...
            final Parameter2 param = (Parameter2)settingParamsEnum.nextElement();

            // Look for proxy if avail
            if (param.getName().equals(NativeReporter.get(39627)) &&
                    (ByteUtils.bytesToString(param.getBytes()).equals(NativeReporter.get(39629)) ||
                     ByteUtils.bytesToString(param.getBytes()).equals(NativeReporter.get(39628))))
            {
            	settings.type = ProxyConfig.ProxyType.PROXY_IF_AVAIL;
            }

            // Look for proxy only
            if (param.getName().equals(NativeReporter.get(39630)) &&
                    (ByteUtils.bytesToString(param.getBytes()).equals(NativeReporter.get(39629)) ||
                     ByteUtils.bytesToString(param.getBytes()).equals(NativeReporter.get(39628))))
            {
            	settings.type = ProxyConfig.ProxyType.PROXY_ONLY;
            }

            // Android context...
            if (param.getName().equals(NativeReporter.get(39631)))
            {
            	settings.context = (Context)param.getValue();
            }
        }

        // Launch the connection thread...
        final Thread connectionThread = new ConnectionThread(host,
                                                             port,
                                                             settings,
                                                             connectListener,
                                                             closeListener);

        // Start the connection...
        try
        {
            // Launch the connect thread...
            connectionThread.start();
        }

        // Failed to launch the thread...
        catch (final Exception ex)
        {
            // Log Results...
            if (log.isErrorEnabled())
            {
                log.error(NativeReporter.get(39632)
                              + ex.getClass().getName()
                              + NativeReporter.get(39633)
                              + ex.getMessage()
                              + NativeReporter.get(39634));
            }

            // Report the result...
            dispatch(new Object[] { connectToken,
                                    connectListener,
                                    Status.FAILURE,
                                    null,
                                    null });
        }

        // Launched OK...
        return;
    }

    /**
     * cancel()
     *
     * Drops the pending read requests of the connection.  If the connection has no
     * connection thread any more, the connection is closed instead.
     *
     * @param connectionID
     */
    @Override
    public final void cancel(final Object connectionID)
    {
        // Map...
        final Connection connection = (Connection)connectionID;

        // Cancel the active I/O...
        if (connection.thread != null)
        {
            // Cancel...
            connection.thread.clearRequests();
        }

        // Defer to the close...
        else
        {
            log.isDebugEnabled();

            // Close the connection...
            close(connectionID);
        }
    }

    /**
     * close()
     *
     * Closes a socket and its input stream.
     *
     * @param connectionID
     */
    @Override
    public final void close(final Object connectionID)
    {
        // Map...
        final Connection connection = (Connection)connectionID;
        if (connection == null)
        {
            return;
        }

        // Prepare...
        boolean notifyClosure = false;

        // Enter critical section...
        synchronized (lock)
        {
            // Ignore if already closed...
            if (connection.thread == null)
            {
                return;
            }

            // Poke the connection thread into leaving...
            if (!connection.thread.closed)
            {
                // Do it...
                connection.thread.terminate();

                // Release the connection thread...
                connection.thread = null;

                // Notify closure...
                notifyClosure = true;
            }
        }

        // Ignore if there is no connection (paranoia)...
        if (connection.socket == null)
        {
            return;
        }

        // Notify as necessary...
        if (notifyClosure)
        {
            // Cleanup...
            try
            {
                // Shutdown input...
                connection.input.close();
                connection.input = null;

                // Close the socket...
                connection.socket.close();
                connection.socket = null;
            }

            // Catch the anticipated occasional I/O error...
            catch (final Throwable ex)
            {
                // Log Setup...
                if (log.isErrorEnabled())
                {
                    log.error(NativeReporter.get(39624) + ex.getClass().getName()
                                  + NativeReporter.get(39625) + ex.getMessage()
                                  + NativeReporter.get(39626));
                }

                // Return the failure...
                dispatch(new Object[] { closeToken,
                                        connection.callback,
                                        Status.FAILURE,
                                        connectionID,
                                        connection.cookie });
                return;
            }

            // Dispatch the result to the callback...
            dispatch(new Object[] { closeToken,
                                    connection.callback,
                                    Status.SUCCESS,
                                    connectionID,
                                    connection.cookie });
            return;
        }

        // Connection terminated and closed...
    }

    /**
     * read()
     *
     * Reads a number of bytes from the socket, storing results in an input buffer.
     * NOTE:  The `readListener` is NOT called until `length` bytes have been read, or
     * an error occurs.
     * CONCURRENCY:  Beware that as soon as the first read is issued, the `readListener`
     * may be called by the I/O completion thread, without waiting to return back from
     * the `read`, or making any subsequent `read` calls.
     *
     * @param connectionID
     * @param mode
     * @param data
     * @param len
     * @param readListener
     * @param cookie
     */
    @Override
    public final Status read(final Object     connectionID,
                                       final ReadMode mode,
                                       final byte[]         data,
                                       final int            len,
                                       final ReadListener readListener,
                                       final Object         cookie)
    {
        // Only this read mode is supported...
        if (mode != ReadMode.BLOCKING)
        {
            // Log Setup...
            if (log.isErrorEnabled())
            {
                log.error(NativeReporter.get(39619));
            }

            // Return the failure...
            return Status.FAILURE;
        }

        // Get the connection
        final Connection connection = (Connection)connectionID;
        if (connection.thread != null)
        {
	        // Closed?...
	        if (!connection.thread.closed)
	        {
	            // Go read...
	            final ReadRequest request =
	                    new ReadRequest(data, len, readListener, cookie);
	            return connection.thread.addRequest(request);
	        }

	        // Closed...
	        else
	        {
	            // Log Setup...
	            if (log.isErrorEnabled())
	            {
	                log.error(NativeReporter.get(39620));
	            }

	            // All Done...
	            return Status.FAILURE;
	        }
        }
        else
        {
        	log.isDebugEnabled();
        	return Status.FAILURE;
        }
    }

    /**
     * write()
     *
     * Writes data to a socket.  Blocks until all data is written out and flushed.
     * NOTE:  The `writeListener` is notified through the dispatcher with the result
     * of the write; on failure the connection is closed.
     *
     * @param connectionID
     * @param data
     * @param len
     * @param writeListener
     * @param cookie
     */
    @Override
    public final Status write(final Object     connectionID,
                                        final byte[]         data,
                                        final int            len,
                                        final WriteListener writeListener,
                                        final Object         cookie)
    {
        // We are writing...
        log.isDebugEnabled();

        // Get the socket and output stream...
        final Connection connection = (Connection)connectionID;
        if (connection.socket == null ||
            connection.output == null)
        {
            return Status.FAILURE;
        }

        // Perform the write...
        try
        {
            // Send the data...
            connection.output.write(data, 0, len);

            // Ensure written...
            connection.output.flush();
        }

        // Catch write failures...
        catch (final Exception ex)
        {
            // Log results...
            if (log.isErrorEnabled())
            {
                log.error(NativeReporter.get(39621) + ex.getClass().getName()
                              + NativeReporter.get(39622) + ex.getMessage()
                              + NativeReporter.get(39623));
            }

            // Notify caller...
            dispatch(new Object[] { writeToken,
                                    writeListener,
                                    Status.FAILURE,
                                    connectionID,
                                    data,
                                    new Integer(0),
                                    new Integer(len),
                                    new Integer(0),
                                    cookie });

            // Close the connection...
            close(connectionID);

            // Warn caller...
            return Status.FAILURE;
        }

        // Notify caller...
        dispatch(new Object[] { writeToken,
                                writeListener,
                                Status.SUCCESS,
                                connectionID,
                                data,
                                new Integer(0),
                                new Integer(len),
                                new Integer(len),
                                cookie });

        log.isDebugEnabled();

        // All Done...
        return Status.SUCCESS;
    }
}
