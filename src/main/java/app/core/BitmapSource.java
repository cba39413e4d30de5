/*
 * Bundles several unrelated helpers in one class, and the constructor used picks the role and
 * records it in kind. The untyped fields holder, buffer and extra hold different objects per role,
 * and each method casts them to the types it expects, so calling a method from another role fails
 * with ClassCastException. Roles include building QR segment lists and picking the smallest
 * fitting version, resolving config paths, editing a layout tree through a push/pop stack of
 * current nodes, reading image headers and bitmaps from a file descriptor, resubmitting queued
 * camera requests, linking surface consumers and choosing a media extractor by sniffing.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Size;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;

import io.legado.app.data.AppDatabase;

import java.io.EOFException;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.compat.CodecLogger;
import appliers.NodeApplier;
import assertions.StateAssert;
import autofill.AutofillController;
import camera.CameraHandle;
import camera.CaptureRequest;
import camera.RequestProcessor;
import capture.PendingRequest;
import checks.StateChecks;
import conditions.Conditions;
import configpath.PathNode;
import configpath.PathResolver;
import configpath.ResolveResult;
import configpath.ResolveSource;
import configpath.ValueNode;
import datasource.DataReader;
import encoder.EncoderOptions;
import engine.BufferPool;
import engine.LayoutTreeNode;
import engine.ModifierChain;
import executors.AppExecutors;
import extractors.ExtractorFactory;
import extractors.MediaExtractor;
import extractors.StreamInput;
import kotlin.jvm.functions.Function0;
import futures.CallbackRunnable;
import futures.ChainedFuture;
import futures.FutureChains;
import futures.ResultCallback;
import guards.ArgumentChecks;
import headers.HeaderParser;
import imagedecode.HardwareBitmaps;
import imagedecode.HardwareConfig;
import imagedecode.ImageSource;
import immutables.EmptySeq;
import immutables.ImmutableSeq;
import immutables.RegularSeq;
import immutables.SeqBuilder;
import immutables.SeqHelpers;
import intsets.IntSet;
import mappers.ExtractorNames;
import modifiers.ElementState;
import nodelists.ChildList;
import outputs.OutputConfig;
import processing.LinkTask;
import processing.ProcessingNode;
import processing.SurfaceNode;
import processing.SurfaceOutputHolder;
import qrcode.ErrorLevel;
import qrcode.QrMode;
import qrcode.QrVersion;
import qrencoding.EncodeEdge;
import qrencoding.QrEncoder;
import qrencoding.ResultNode;
import rects.RectTracker;
import semantics.SemanticsConfig;
import semantics.SemanticsIds;
import semantics.SemanticsKeys;
import sinks.OutputSink;
import store.BucketStore;
import surfaces.ChildNodeInfo;
import tasks.SchedulerHost;
import tasks.StringFormatter;
import tasks.TimeoutTask;
import threading.Threads;
import vectors.NodeVector;

public final class BitmapSource implements NodeApplier,
		PathResolver,
		ImageSource,
		ResultCallback {
	// Selects which of the roles below this instance serves.
	public final int kind;
	/**
	 * Current target of the role: the encoder options, the layout node being edited, the pending
	 * request, the object built from the ParcelFileDescriptor or the stream input, depending on
	 * kind.
	 */
	public Object holder;
	/**
	 * Secondary data: the QR segment list, the root node, the buffer pool, the extractor factory,
	 * the processing node or the queued requests.
	 */
	public Object buffer;
	/**
	 * Per-role state: the chosen QR version, the stack of saved holders, the header parser list,
	 * the chosen extractor, the camera handle or the request processor.
	 */
	public Object extra;

	/**
	 * Walks the edge chain from its last edge back through previous, summing character lengths and
	 * inserting each finished segment at index 0, so the list ends up in forward order. Example:
	 * two BYTE edges of lengths 3 and 2, both with charset 0, merge into one BYTE segment of 5
	 * characters starting at the earlier edge's fromPosition.
	 */
	public BitmapSource(EncoderOptions options, QrVersion version, EncodeEdge solution) {
		this.kind = 1;
		this.holder = options;
		this.buffer = new ArrayList();
		int qty = 0;
		EncodeEdge edge = solution;
		QrMode eciMode = QrMode.ECI;
		boolean hasEci = false;
		while (edge != null) {
			int spOff = edge.charsetIndex;
			qty += edge.characterLength;
			EncodeEdge next = edge.previous;
			QrMode mode = edge.mode;
			boolean needECI = false;
			// An ECI marker is needed when the charset changes from the preceding edge, or when
			// the very first edge is BYTE with a charset index other than 0.
			if (mode == QrMode.BYTE && next == null && spOff != 0 ||
			    next != null && spOff != next.charsetIndex) {
				needECI = true;
			}
			if (needECI) {
				hasEci = true;
			}
			// A segment closes at the chain start, at a mode change, or where an ECI must precede
			// it; qty then restarts for the earlier segment.
			if (next == null || next.mode != mode || needECI) {
				((ArrayList) this.buffer).add(0, new ResultNode(this, mode, edge.fromPosition, spOff, qty));
				qty = 0;
			}
			// Inserted at index 0 after its segment, so the ECI node lands in front of the segment
			// it governs.
			if (needECI) {
				((ArrayList) this.buffer).add(0, new ResultNode(this, eciMode, edge.fromPosition, edge.charsetIndex, 0));
			}
			edge = next;
		}
		EncoderOptions encoderOptions = (EncoderOptions) this.holder;
		ErrorLevel errorLevel = (ErrorLevel) encoderOptions.errorLevel;
		// With gs1 set, an ECI is forced to the head when any ECI was used but the list does not
		// already start with one. FNC1_FIRST_POSITION then goes right after that leading ECI, or
		// first otherwise. get(0) needs a non-empty list, so solution must be non-null here.
		if (encoderOptions.gs1) {
			ResultNode first = (ResultNode) ((ArrayList) this.buffer).get(0);
			if (first != null && first.mode != eciMode && hasEci) {
				((ArrayList) this.buffer).add(0, new ResultNode(this, eciMode, 0, 0, 0));
			}
			ResultNode head = (ResultNode) ((ArrayList) this.buffer).get(0);
			int insertIndex = head.mode == eciMode ? 1 : 0;
			((ArrayList) this.buffer).add(insertIndex, new ResultNode(this, QrMode.FNC1_FIRST_POSITION, 0, 0, 0));
		}
		int versionNumber = version.number;
		// Versions fall into the groups 1–9, 10–26 and 27–40. A range of 0 keeps 1..9, 1 selects
		// 10..26 and anything else selects 27..40, and the search below never leaves that group.
		int range = StringFormatter.caseIndex(versionNumber <= 9 ? 1 : versionNumber <= 26 ? 2 : 3);
		int maxVersion = 9;
		int minVersion = 1;
		if (range != 0) {
			minVersion = 10;
			maxVersion = 26;
			if (range != 1) {
				minVersion = 27;
				maxVersion = 40;
			}
		}
		// The bit count is computed once with the given version and reused for every candidate in
		// the same group.
		int bitCount = getBitLength(version);
		int sc;
		// Steps up from the given version until the bits fit or the group maximum is reached; the
		// maximum is kept even if nothing fits.
		for (sc = versionNumber; sc < maxVersion && !QrEncoder.fitsIn(bitCount, QrVersion.forNumber(sc), errorLevel); ++sc) {}
		// Then steps down while the next smaller version still fits. Example: given 5 in group
		// 1–9, if 5, 4 and 3 fit but 2 does not, the result is version 3.
		while (sc > minVersion && QrEncoder.fitsIn(bitCount, QrVersion.forNumber(sc - 1), errorLevel)) {
			--sc;
		}
		this.extra = QrVersion.forNumber(sc);
	}

	@Override
	public ValueNode resolvePath(ValueNode parent, String child) {
		// Captured at construction and passed back in each time extra is replaced after a
		// resolution.
		PathNode parentPath = (PathNode) this.buffer;
		ResolveSource value = (ResolveSource) this.holder;
		com.typesafe.config.impl.b_2 parseContext = (com.typesafe.config.impl.b_2) this.extra;
		PathNode remainder = parseContext.c;
		// With no remaining path, the whole parent is resolved. Otherwise only a child whose name
		// equals the first remaining element is resolved further; any other child, or a match with
		// nothing after it, is returned unchanged.
		if (remainder != null) {
			if (child.equals(remainder.first)) {
				com.typesafe.config.impl.b_2 parseState = (com.typesafe.config.impl.b_2) this.extra;
				PathNode restPath = parseState.c.rest;
				if (restPath != null) {
					ResolveResult result = parseState.d(restPath).c(parent, value);
					// extra is replaced by a state derived from the result, so the next call
					// starts from it.
					this.extra = result.state.d(null).d(parentPath);
					return result.value;
				} else {
					return parent;
				}
			} else {
				return parent;
			}
		} else {
			ResolveResult result2 = parseContext.d(null).c(parent, value);
			this.extra = result2.state.d(null).d(parentPath);
			return result2.value;
		}
	}

	@Override
	public void moveItems(int start, int dest, int count) {
		LayoutTreeNode value = (LayoutTreeNode) this.holder;
		ChildList list = value.children;
		if (start != dest) {
			for (int offset = 0; offset < count; ++offset) {
				int fromIndex = start > dest ? start + offset : start;
				int toIndex = start > dest ? dest + offset : dest + count - 2;
				NodeVector vector = (NodeVector) list.items;
				Function0 adapterFactory = (Function0) list.onChanged;
				Object removed = vector.removeAt(fromIndex);
				adapterFactory.invoke();
				((NodeVector) list.items).add(toIndex, (LayoutTreeNode) removed);
				adapterFactory.invoke();
			}
			// Child order, layer and layout are invalidated once after all moves.
			value.invalidateChildOrder();
			value.invalidateLayer();
			value.requestRelayout();
		}
	}

	@Override
	public void removeRange(int start, int count) {
		LayoutTreeNode value = (LayoutTreeNode) this.holder;
		ChildList list = value.children;
		if (count < 0) {
			StringBuilder builder = new StringBuilder();
			builder.append("count (");
			builder.append(count);
			builder.append(") must be greater than 0");
			StateChecks.fail(builder.toString());
		}

		for (int index = (start + count) - 1; index >= start; --index) {
			NodeVector vector = (NodeVector) list.items;
			Object node = vector.content[index];
			LayoutTreeNode nodee = (LayoutTreeNode) node;
			value.detachChild(nodee);
			NodeVector vector2 = (NodeVector) list.items;
			Object removed = vector2.removeAt(index);
			((Function0) list.onChanged).invoke();
		}
	}

	@Override
	public Bitmap decodeBitmap(BitmapFactory.Options options) {
		FileDescriptor fileDescriptor = ((com.bumptech.glide.load.data.a_2) this.holder).a().getFileDescriptor();
		if (Build.VERSION.SDK_INT == 34 && options.inPreferredConfig == Bitmap.Config.HARDWARE) {
			boolean fq = ((Boolean) HardwareConfig.sdk34Workaround.get()).booleanValue();
			if (fq) {
				boolean can = false;
				// An IOException from canHandle leaves can false, so the plain decode at the end
				// is used.
				try {
					can = canHandle();
					Log.isLoggable("GlideBitmapFactory", 2);
				} catch (IOException ignored) {
					Log.isLoggable("GlideBitmapFactory", 2);
				}

				if (can) {
					ArgumentChecks.checkArgument("", options.inPreferredConfig == Bitmap.Config.HARDWARE);
					// Decodes as ARGB_8888 and converts with toHardware. The finally block
					// recycles the software bitmap and puts HARDWARE back, so the caller's options
					// end as they came in.
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;
					Bitmap bitmap = null;
					try {
						bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, (Rect) null, options);
						if (bitmap != null) {
							Bitmap hardware = HardwareBitmaps.toHardware(bitmap);
							return hardware;
						} else {
							// A null decode returns null here without falling through to the plain
							// decode.
							return null;
						}
					} finally {
						if (bitmap != null) {
							bitmap.recycle();
						}
						options.inPreferredConfig = Bitmap.Config.HARDWARE;
					}
				}
			}
		}
		return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
	}

	@Override
	public boolean canHandle() throws DefaultImageHeaderParser$Reader$EndOfFileException {
		ArrayList list = (ArrayList) this.extra;
		int n = list.size();
		for (int index = 0; index < n; ++index) {
			Object element = list.get(index);
			HeaderParser type = (HeaderParser) element;
			com.bumptech.glide.load.resource.bitmap.a_2 input = null;
			boolean flag = false;
			try {
				com.bumptech.glide.load.resource.bitmap.a_2 stream = new com.bumptech.glide.load.resource.bitmap.a_2(
						(new FileInputStream(((com.bumptech.glide.load.data.a_2) this.holder)
								.a()
								.getFileDescriptor())),
						(BufferPool) this.buffer);
				input = stream;
				flag = type.supports(stream, (BufferPool) this.buffer);
			} finally {
				if (input != null) {
					input.f();
				}

				((com.bumptech.glide.load.data.a_2) this.holder).a();
			}

			if (flag) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void bindItem(int index, Object item) {
		LayoutTreeNode node = (LayoutTreeNode) item;
	}

	@Override
	public Object getHolder() {
		return this.holder;
	}

	@Override
	public void release() {
	}

	@Override
	public void setValueAt(int index, Object item) {
		LayoutTreeNode n = (LayoutTreeNode) item;
		((LayoutTreeNode) this.holder).insertAt(index, n);
	}

	@Override
	public void push(Object item) {
		ArrayList l = (ArrayList) this.extra;
		l.add(this.holder);
		this.holder = item;
	}

	@Override
	public void onReuse() {
		LayoutTreeNode nodeCoordinator = (LayoutTreeNode) this.holder;
		ModifierChain nodes = nodeCoordinator.modifierChain;
		if (!nodeCoordinator.isAttached()) {
			StateChecks.fail("onReuse is only expected on attached node");
		}

		nodeCoordinator.reusePending = false;
		// A deactivated node only has its flag cleared. Otherwise attached modifier elements are
		// reset, then detached, then marked detached, in three full passes from tail to parent, so
		// each phase finishes on every element before the next starts.
		if (nodeCoordinator.deactivated) {
			nodeCoordinator.deactivated = false;
		} else {
			ElementState modifierNode = nodeCoordinator.modifierChain.tail;

			ElementState modifierNode2;
			for (modifierNode2 = modifierNode;
					modifierNode2 != null;
					modifierNode2 = modifierNode2.parent) {
				if (modifierNode2.attached) {
					modifierNode2.reset();
				}
			}

			for (modifierNode2 = modifierNode;
					modifierNode2 != null;
					modifierNode2 = modifierNode2.parent) {
				if (modifierNode2.attached) {
					modifierNode2.runDetach();
				}
			}

			modifierNode2 = modifierNode;
			while (modifierNode2 != null) {
				if (modifierNode2.attached) {
					modifierNode2.markDetached();
				}
				modifierNode2 = modifierNode2.parent;
			}

		}

		// The rect tracker entry is removed while the node still has its old id and is added back
		// at the end under the new one.
		int oldLayoutNodeId = nodeCoordinator.id;
		AndroidComposeView androidComposeView = nodeCoordinator.owner;
		if (androidComposeView != null) {
			RectTracker rectManager = androidComposeView.getRectManager();
			if (rectManager != null) {
				rectManager.remove(nodeCoordinator);
			}
		}

		// Each reuse takes a value one higher than the shared atomic counter's last.
		nodeCoordinator.id = SemanticsIds.counter.addAndGet(1);
		AndroidComposeView androidComposeView2 = nodeCoordinator.owner;
		if (androidComposeView2 != null) {
			androidComposeView2.getLayoutNodes_2().f(oldLayoutNodeId);
			androidComposeView2.getLayoutNodes_2().g(nodeCoordinator.id, nodeCoordinator);
		}

		// Elements are reattached from head to child, the opposite direction to the detach passes.
		for (ElementState modifierNode3 = nodes.head;
				modifierNode3 != null;
				modifierNode3 = modifierNode3.child) {
			modifierNode3.markAttached();
		}

		nodes.syncNodes();
		if (nodes.hasKind(8)) {
			nodeCoordinator.invalidateSemantics();
		}

		LayoutTreeNode.invalidateAll(nodeCoordinator);
		AndroidComposeView androidComposeView3 = nodeCoordinator.owner;
		if (androidComposeView3 != null) {
			AutofillController androidAutofill = androidComposeView3.getAutofillManager_2();
			if (androidAutofill != null) {
				AndroidComposeView autofillView = androidAutofill.view;
				TypedHolder autofillTree = (TypedHolder) androidAutofill.bridge;
				IntSet filledForAutofillIds = androidAutofill.filledIds;
				// Autofill state follows the id change: the old id is dropped from the filled set
				// and its flag cleared, and the new id is added only if the node's semantics carry
				// the autofill key.
				if (filledForAutofillIds.remove(oldLayoutNodeId)) {
					autofillTree.setAutofillFlag(autofillView, oldLayoutNodeId, false);
				}

				SemanticsConfig config = nodeCoordinator.semanticsConfig();
				if (config != null && config.entries.contains(SemanticsKeys.autofillKey)) {
					filledForAutofillIds.add(nodeCoordinator.id);
					autofillTree.setAutofillFlag(autofillView, nodeCoordinator.id, true);
				}
			}
		}

		AndroidComposeView androidComposeView4 = nodeCoordinator.owner;
		if (androidComposeView4 != null) {
			RectTracker rectManager = androidComposeView4.getRectManager();
			if (rectManager != null) {
				rectManager.add(nodeCoordinator);
			}
		}
	}

	@Override
	public int getOrientation() {
		ArrayList list = (ArrayList) this.extra;
		int n = list.size();
		for (int index = 0; index < n; ++index) {
			Object element = list.get(index);
			HeaderParser type = (HeaderParser) element;
			com.bumptech.glide.load.resource.bitmap.a_2 input = null;
			int n2 = -1;
			try {
				input = new com.bumptech.glide.load.resource.bitmap.a_2((new FileInputStream(((com.bumptech.glide.load.data.a_2) this.holder)
						.a()
						.getFileDescriptor())), (BufferPool) this.buffer);
				n2 = type.getOrientation(input, (BufferPool) this.buffer);
			} finally {
				if (input != null) {
					input.f();
				}

				((com.bumptech.glide.load.data.a_2) this.holder).a();
			}

			if (n2 != -1) {
				return n2;
			}
		}

		return -1;
	}

	@Override
	public void pop() {
		ArrayList l = (ArrayList) this.extra;
		this.holder = l.remove(l.size() - 1);
	}

	@Override
	public ImageHeaderParser$ImageType getImageType() {
		ArrayList list = (ArrayList) this.extra;
		int n = list.size();
		for (int index = 0; index < n; ++index) {
			Object element = list.get(index);
			HeaderParser type = (HeaderParser) element;
			com.bumptech.glide.load.resource.bitmap.a_2 input = null;
			ImageHeaderParser$ImageType imageType = null;
			try {
				input = new com.bumptech.glide.load.resource.bitmap.a_2((new FileInputStream(((com.bumptech.glide.load.data.a_2) this.holder)
						.a()
						.getFileDescriptor())), (BufferPool) this.buffer);
				imageType = type.getType(input);
			} finally {
				if (input != null) {
					input.f();
				}

				((com.bumptech.glide.load.data.a_2) this.holder).a();
			}

			if (imageType != ImageHeaderParser$ImageType.UNKNOWN) {
				return imageType;
			}
		}

		return ImageHeaderParser$ImageType.UNKNOWN;
	}

	@Override
	public void onError(Throwable th) {
		PendingRequest pendingRequest = (PendingRequest) this.holder;
		pendingRequest.future = null;
		ArrayList pending = (ArrayList) this.buffer;
		if (!pending.isEmpty()) {
			Iterator iterator = ((ArrayList) this.buffer).iterator();
			while (iterator.hasNext()) {
				CaptureRequest request = (CaptureRequest) iterator.next();
				((RequestProcessor) this.extra).submit(request);
			}

			pending.clear();
		}
	}

	/**
	 * Empties the push stack, makes the root current again and detaches the root's children from
	 * last to first. It then clears the vector and fires onChanged once rather than once per
	 * child.
	 */
	public void reset() {
		((ArrayList) this.extra).clear();
		this.holder = this.buffer;
		LayoutTreeNode value = (LayoutTreeNode) this.buffer;
		ChildList children = value.children;
		int index = ((NodeVector) children.items).size - 1;

		while (-1 < index) {
			Object element = ((NodeVector) children.items).content[index];
			LayoutTreeNode n = (LayoutTreeNode) element;
			value.detachChild(n);
			--index;
		}

		((NodeVector) children.items).clear();
		((Function0) children.onChanged).invoke();
	}

	@Override
	public void onSuccess(Object result) {
		Void ignored = (Void) result;
		PendingRequest pendingRequest = (PendingRequest) this.holder;
		pendingRequest.future = null;
	}

	/**
	 * Links the child surface node for one output entry to its consumer. It must run on the main
	 * thread, the child must not be closed, and linking the same child a second time fails
	 * checkState.
	 */
	public void linkConsumer(SurfaceNode consumer, Map.Entry entry) {
		SurfaceNode child = (SurfaceNode) entry.getValue();
		Size parentSize = consumer.spec.resolution;
		Rect cropRect = ((OutputConfig) entry.getKey()).cropRect;
		CameraHandle requestListener = null;
		// The camera handle goes into ChildNodeInfo only when the consumer has a camera transform;
		// otherwise null is passed.
		if (consumer.hasCameraTransform) {
			requestListener = (CameraHandle) this.extra;
		}

		int mirrorMode = ((OutputConfig) entry.getKey()).mirrorMode;
		boolean isVideoFrame = ((OutputConfig) entry.getKey()).videoFrame;
		ChildNodeInfo childNodeInfo = new ChildNodeInfo(parentSize, cropRect,
				requestListener, mirrorMode,
				isVideoFrame);
		int id = ((OutputConfig) entry.getKey()).targetId;
		child.getClass();
		Threads.checkMainThread();
		child.checkNotClosed();
		Conditions.checkState("Consumer can only be linked once.", !child.consumerLinked);
		child.consumerLinked = true;
		SurfaceOutputHolder surfaceOutput = child.output;
		// LinkTask runs on the main executor once the child's surface future completes, and
		// TaskCallback is attached to the resulting future on that executor too.
		ChainedFuture future = FutureChains.transform(surfaceOutput.surface(),
				new LinkTask(child, surfaceOutput, id, childNodeInfo, null), AppExecutors.main());
		TaskCallback callback = new TaskCallback(15, this, child, false);
		ScheduledExecutorService scheduledExecutorService = AppExecutors.main();
		future.addListener(new CallbackRunnable(0, future, callback), scheduledExecutorService);
	}

	/**
	 * Returns the stream input's current position rather than a total length, or -1 before
	 * selectExtractor has set an input.
	 */
	public long getContentLength() {
		StreamInput input = (StreamInput) this.holder;
		if (input != null) {
			return input.position;
		}
		return -1L;
	}

	/**
	 * Sums, per segment, a 4-bit mode header, the count field width for this version and the data
	 * bits for its mode ordinal. Ordinal 1 costs 10 bits per three characters plus 4 or 7 for one
	 * or two left over, so 8 characters cost 2*10+7 = 27. Ordinal 2 costs 11 per pair plus 6 for
	 * an odd one, so 5 cost 28. Ordinal 4 costs 8 per byte, 6 costs 13 per character, 5 costs a
	 * fixed 8, and other ordinals cost only the header.
	 */
	public int getBitLength(QrVersion version) {
		int qty = 0;
		for (ResultNode node : (ArrayList<ResultNode>) this.buffer) {
			int size = node.characterLength;
			QrMode mode = node.mode;
			int countBits = mode.bitCount(version);
			qty += 4 + countBits;
			switch (mode.ordinal()) {
				case 5:
					qty += 8;
					break;
				case 6:
					qty += (size * 13);
					break;
				case 4:
					qty += (node.byteCount() * 8);
					break;
				case 2:
					qty += (((size / 2) * 11) + (size % 2 == 1 ? 6 : 0));
					break;
				case 1:
					qty += (((size / 3) * 10) + (size % 3 == 1 ? 4 : (size % 3 == 2 ? 7 : 0)));
					break;
				default:
					break;
			}
		}
		return qty;
	}

	/**
	 * Each call wraps the reader in a new StreamInput over startPos..endPos and stores it in
	 * holder. Once an earlier call has chosen an extractor, it returns early without sniffing or
	 * calling init again.
	 */
	public void selectExtractor(DataReader loadable, Uri uri, Map map, long startPos, long endPos, OutputSink output) throws UnrecognizedInputFormatException {
		StreamInput input = new StreamInput(loadable, startPos, endPos);
		this.holder = input;
		if (((MediaExtractor) this.extra) != null) {
			return;
		}
		MediaExtractor[] extractors = ((ExtractorFactory) this.buffer).create(uri, map);
		EmptySeq empty = ImmutableSeq.EMPTY;
		SeqHelpers.checkNonNegative(extractors.length, "expectedSize");
		SeqBuilder sniffFailures = new SeqBuilder(extractors.length);
		// A single candidate is taken without sniffing.
		if (extractors.length == 1) {
			MediaExtractor mediaParser = extractors[0];
			this.extra = mediaParser;
		} else {
			for (MediaExtractor extractor : extractors) {
				try {
					// Candidates are sniffed in array order and the first match wins; peekPosition
					// is reset after each try so the next sniff starts from the beginning.
					if (extractor.sniff(input)) {
						this.extra = extractor;
						input.peekPosition = 0;
						break;
					}
					// Details are collected only for a candidate that sniffed false; one that hit
					// EOF adds none.
					sniffFailures.add(extractor.sniffDetails());
				} catch (EOFException e) {
					// Running out of data means this extractor did not match; the next one is tried.
				} catch (Throwable th) {
					// Sniffing may peek but must not consume: the position must still equal
					// startPos unless an extractor was picked.
					StateAssert.check(((MediaExtractor) this.extra) != null || input.position == startPos);
					input.peekPosition = 0;
					throw th;
				}
				StateAssert.check(((MediaExtractor) this.extra) != null || input.position == startPos);
				input.peekPosition = 0;
			}
			// With no match, the message lists every candidate's name joined by commas, and the
			// collected sniff details go into the exception.
			if (((MediaExtractor) this.extra) == null) {
				CodecLogger joiner = new CodecLogger(", ");
				Iterator iterator = SeqHelpers.map(ImmutableSeq.of(extractors), new ExtractorNames(29)).iterator();
				StringBuilder builder = new StringBuilder();
				joiner.join(builder, iterator);
				String message = "None of the available extractors (" + builder.toString() + ") could read the stream.";
				uri.getClass();
				RegularSeq failures = sniffFailures.build();
				throw new UnrecognizedInputFormatException(message, uri, failures);
			}
		}
		// The chosen extractor is initialised with the output only on the call that selected it.
		MediaExtractor mediaParser2 = (MediaExtractor) this.extra;
		mediaParser2.init(output);
	}

	/**
	 * Does nothing when the root node has no owner.
	 */
	public void invalidateView() {
		LayoutTreeNode nodeCoordinator = (LayoutTreeNode) this.buffer;
		AndroidComposeView androidComposeView = nodeCoordinator.owner;
		if (androidComposeView != null) {
			androidComposeView.q();
		}
	}

	@Override
	public String toString() {
		switch (this.kind) {
			case 1:
				StringBuilder sb2 = new StringBuilder();
				ResultNode prev = null;
				for (ResultNode entry : (ArrayList<ResultNode>) this.buffer) {
					if (prev != null) {
						sb2.append(",");
					}
					sb2.append(entry.toString());

					prev = entry;
				}
				return sb2.toString();
			default:
				return super.toString();

		}
	}


	/**
	 * Kind 0 starts with a fresh InsertAdapter and BookSaveTask alongside the database.
	 */
	public BitmapSource(AppDatabase appDatabase) {
		this.kind = 0;
		this.buffer = appDatabase;
		this.extra = new InsertAdapter(0);
		this.holder = new BookSaveTask(0);
	}

	/**
	 * Kind 9 sets only holder; buffer and extra stay null.
	 */
	public BitmapSource() {
		this.kind = 9;
		this.holder = new BucketStore(26);
	}

	/**
	 * Kind 11 leaves extra null, so the first selectExtractor call picks an extractor.
	 */
	public BitmapSource(ExtractorFactory extractorFactory) {
		this.kind = 11;
		this.buffer = extractorFactory;
	}

	public BitmapSource(CameraHandle cameraHandle, ProcessingNode processingNode) {
		this.kind = 5;
		this.extra = cameraHandle;
		this.buffer = processingNode;
	}

	/**
	 * Kind 8: the request list is the queue that onError drains.
	 */
	public BitmapSource(PendingRequest pendingRequest, ArrayList arrayList, RequestProcessor requestProcessor) {
		this.kind = 8;
		this.holder = pendingRequest;
		this.buffer = arrayList;
		this.extra = requestProcessor;
	}

	/**
	 * Kind 2 starts with an empty stack, and the root is both current and kept in buffer for
	 * reset.
	 */
	public BitmapSource(LayoutTreeNode root) {
		this.kind = 2;
		this.buffer = root;
		this.extra = new ArrayList();
		this.holder = root;
	}

	/**
	 * Kind 7 rejects a null pool up front; the parser list is used as given.
	 */
	public BitmapSource(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, BufferPool bufferPool) {
		this.kind = 7;
		ArgumentChecks.checkNotNull(bufferPool, "Argument must not be null");
		this.buffer = bufferPool;
		this.extra = arrayList;
		this.holder = new com.bumptech.glide.load.data.a_2(parcelFileDescriptor);
	}

	/**
	 * Kind 3 keeps parseContext.c as the path passed back after each resolution.
	 */
	public BitmapSource(com.typesafe.config.impl.b_2 parseContext, ResolveSource source) {
		this.kind = 3;
		this.extra = parseContext;
		this.holder = source;
		this.buffer = parseContext.c;
	}

	/**
	 * Arguments map to buffer, extra and holder in that order, not the order the fields are
	 * declared, and kind is whatever version is passed.
	 */
	public BitmapSource(int version, Object field, Object extra1, Object extra2) {
		this.kind = version;
		this.buffer = field;
		this.extra = extra1;
		this.holder = extra2;
	}

	/**
	 * Kind 10 schedules a TimeoutTask 2000 ms ahead and keeps the scheduled future in buffer;
	 * extra starts as an unset flag.
	 */
	public BitmapSource(ProducerHolder producerHolder) {
		this.kind = 10;
		this.holder = producerHolder;
		this.extra = new AtomicBoolean(false);
		this.buffer = ((SchedulerHost) producerHolder.owner).scheduler.schedule(new TimeoutTask(this, 1), 2000L, TimeUnit.MILLISECONDS);
	}
}
