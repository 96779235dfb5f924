package com.ixnotec.richengine;

import android.content.Context;
import android.view.ViewGroup;

import com.ixnotec.richengine.render.DynamicView;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.ErrorStateHandler;
import com.ixnotec.richengine.render.util.TransitionHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.store.ConstantStore;
import com.ixnotec.richengine.store.NodeStore;
import com.ixnotec.richengine.store.StoreFactory;
import com.ixnotec.richengine.store.nodestore.Node;

import strings.NativeReporter;

/**
 * The engine is the heart of the Rich Engine framework.
 * In general, we hold all related components in this object i.e. nodeStore, constantStore, tranition handler,
 * and renders guides according to the current node.
 * Also, it holds all conditional handlers like visibility and enable state handler.
 */
public class RenderingEngine {

    private NodeStore nodeStore;
    private TransitionHandler transitionHandler;
    private ConstantStore constantStore;
    /**
     * Starts ENDED. initRendering moves it to STARTING, the first render moves it to STARTED, and
     * clear or setGuideStateEnded move it back to ENDED.
     */
    private GUIDESTATE state;
    private Context context;
    private ViewGroup container;
    private String currentVisibleNode, presentedQuestion;
    private ErrorStateHandler errorStateHandler;
    private VisibilityHandler visibilityHandler;
    private EnableStateHandler enableStateHandler;
    private GuideInfo info;

    enum GUIDESTATE {STARTING, STARTED, ENDED}

    /**
     * constructs a new instance of the engine with the given {@link TransitionHandler}, the
     * {@link NodeStore} is taken from the {@link StoreFactory}.
     * This constructor later creates an instance for {@link GuideInfo}, {@link ErrorStateHandler},
     * {@link VisibilityHandler} and {@link EnableStateHandler} instances.
     */
    public RenderingEngine(TransitionHandler transitionHandler) {
        super();
        state = GUIDESTATE.ENDED;
        // transitionHandler must not be null. It is linked to this engine before it is stored.
        transitionHandler.setEngine(this);
        this.transitionHandler = transitionHandler;
        // constantStore is not created here and stays null until setConstantStore.
        nodeStore = (NodeStore) StoreFactory.getStoreInstanceFromFactory(StoreFactory.Type.NS);
        info = new GuideInfo();
        errorStateHandler = new ErrorStateHandler();
        visibilityHandler = new VisibilityHandler();
        enableStateHandler = new EnableStateHandler();
    }

    private String getInitalGuideState() {
        String previousNodesPathStore = NativeReporter.lookup(1318);
        // A value found in the DVS store under the looked-up key takes precedence over the guide's
        // initial state and is converted with String.valueOf.
        Object previousPathObject = StoreFactory.getStoreInstanceFromFactory(StoreFactory.Type.DVS).getFromStore(previousNodesPathStore);
        if (previousPathObject == null) {
            return info.getInitialState();
        } else {
            return String.valueOf(previousPathObject);
        }
    }

    /**
     * Clear this engine of all references in order to be reused later for new guide.
     * This clears the handlers, removes references to {@link Context}
     * and {@link ViewGroup}, clears all guide variables and the {@link NodeStore} with other stores.
     */
    public void clear() {
        currentVisibleNode = null;
        context = null;
        container = null;
        if(nodeStore != null) {
            nodeStore.clearValues();
        }
        if(transitionHandler != null) {
            transitionHandler.clear();
        }
        state = GUIDESTATE.ENDED;
        if(constantStore != null) {
            constantStore.clearValues();
        }
        presentedQuestion = null;
        // After clear, getInfo returns a fresh GuideInfo for the next guide.
        info = new GuideInfo();
        // Runs last; it touches only the three handlers, which clear keeps.
        onPageNavigation();
    }

    /**
     * Returns a string description of the current visible node.
     */
    public String currentNode() {
        return currentVisibleNode;
    }

    public ConstantStore getConstantStore() {
        return constantStore;
    }

    public EnableStateHandler getEnableStateHandler() {
        return enableStateHandler;
    }

    public ErrorStateHandler getErrorStateHandler() {
        return errorStateHandler;
    }

    public GuideInfo getInfo() {
        return info;
    }

    public int getNodeIndex() {
        // 0 when there is no node store.
        return nodeStore == null ? 0 : nodeStore.getNodeIndex(currentVisibleNode);
    }

    public NodeStore getNodeStore() {
        return nodeStore;
    }
    public String getPresentedQuestion() {
        return presentedQuestion;
    }
    public TransitionHandler getTransitionHandler() {
        return transitionHandler;
    }

    public VisibilityHandler getVisibilityHandler() {
        return visibilityHandler;
    }

    /**
     * Initialized the rendering of the current visible node.
     */
    public void initRendering(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        // Only the first render picks the start node and marks STARTING. Later calls re-render the
        // current node without a response, so they report nothing.
        if (currentVisibleNode == null) {
            currentVisibleNode = getInitalGuideState();
            state = GUIDESTATE.STARTING;
        }
        renderViewByName(currentVisibleNode, null);
    }

    /**
     * Returns whether or not this guide ended.
     *
     * @return the current status of the guide
     */
    public boolean isGuideEnded() {
        return state == GUIDESTATE.ENDED;
    }
    public void onPageNavigation() {
        enableStateHandler.clear();
        visibilityHandler.clear();
        errorStateHandler.clear();
    }
    public void onSubmit() {
        onPageNavigation();
        // The context and current node are kept; only the container is dropped.
        container = null;
    }
    /**
     * Renders the basic struct for specific guide.
     * This function is called for navigating using a #name.
     */
    public void renderViewByName(String name, String responseToPrevRendring) {
        // An unknown name leaves currentVisibleNode unchanged and the text description null, yet
        // the reports below still run.
        Node node = (Node) nodeStore.getFromStore(name);
        //create the view by using the node
        String textDescription = null;
        if (node != null) {
            currentVisibleNode = node.getId();
            textDescription = DynamicView.createView(context, node, container);
        }
        // The first render after STARTING reports the start. Later renders report only when they
        // carry a response to the previous one.
        if (state == GUIDESTATE.STARTING) {
            state = GUIDESTATE.STARTED;
            GuideEventsService.automatonStartedEvent(name, textDescription, info);
        } else if (responseToPrevRendring != null) {
            // presentedQuestion still holds the question that this response answers.
            GuideEventsService.customerResponded(presentedQuestion, textDescription, responseToPrevRendring, name, currentVisibleNode, info);
        }
        // Must come after the report above, which needs the previous question.
        presentedQuestion = textDescription;
    }

    public void setConstantStore(ConstantStore constantStore) {
        this.constantStore = constantStore;
    }

    /**
     * set the guide state to be ended and report.
     * @param guideStatus - the status reported when the guide ends
     * @param displayRestore - the flag reported with the guide ended event
     * @param isCustomerResponded - whether or not the customer responded on the last question.
     */
    public void setGuideStateEnded(String guideStatus, boolean displayRestore, boolean isCustomerResponded) {

        //report automation ended
        state = GUIDESTATE.ENDED;
        // state is set to ENDED before reporting, so isGuideEnded is true even when the report is
        // skipped.
        GuideEventsService.automatonEnded(currentVisibleNode, getPresentedQuestion(), guideStatus, displayRestore, isCustomerResponded, info );
    }
}
