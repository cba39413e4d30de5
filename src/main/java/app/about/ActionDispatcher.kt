/*
 * Dispatches a one-argument call to one of several behaviours, chosen by the fixed code given at
 * construction. Each branch casts the inherited receiver and the argument to the types it needs.
 * Code 0 answers about-screen actions by opening dialogs, URLs, markdown files or background jobs.
 * Code 1 launches coroutines for occupied slots of a packed table. Code 15 notifies mappings whose
 * table ids appear in a given set. Side-effect branches return Unit, while the others return their
 * callee's result.
 */
package app.about

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import app.about.action.AboutAction
import app.about.action.CheckUpdate
import app.about.action.Contributors
import app.about.action.Disclaimer
import app.about.action.LaunchPrimaryJob
import app.about.action.LaunchSecondaryJob
import app.about.action.License
import app.about.action.PrivacyPolicy
import app.about.action.ShowInfoDialog
import app.about.action.UpdateLog
import app.binding2.LoadingDialog
import app.core.ErrorHandlerWrapper
import app.coroutine.FinallyHandler
import app.explore.DispatchRunnable
import app.export.ActivityFinallyBlock
import app.export.ActivitySuspendBlock
import app.export.ResourceUtils
import app.export.ThrowableSuspendBlock
import app.nostr.signer.NostrSignerDialog
import app.parse.FileUtils
import app.search.SearchBookProcessor
import app.task.CoroutineTasks
import app.update.AppUpdate
import app.update.UpdateChecker
import com.moread.reader.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.about.AboutActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The first six constructor arguments go unchanged to the base class; code is only read, so one
 * instance always runs the same branch.
 */
class ActionDispatcher(arity: Int, instance: Any?, owner: Class<*>?, name: String?, sign: String?, flags: Int, val code: Int) : zp.j_2(arity, instance, owner, name, sign, flags), (Any?) -> Any?
{
	override fun invoke(param: Any?): Any?
	{
		when (this.code)
		{
			0 ->
			{
				// Casts are unchecked, so a wrong action or receiver type throws
				// ClassCastException before any work starts.
				val action: AboutAction = param as AboutAction
				val context: AboutActivity = receiver as AboutActivity

				when (action) {
					is CheckUpdate -> {
						// The loading dialog is shown before the checker is looked up; success,
						// error and finally handlers are attached to the task only after the check
						// call has returned it.
						val viewByIndex: LoadingDialog = context.legadoView.value as LoadingDialog
						viewByIndex.show()
						val model: UpdateChecker? = AppUpdate.checker.value
						if (model != null) {
							val task = model.check(z5.v0_2.g(context))
							task.onSuccess = ErrorHandlerWrapper(17, null, ActivitySuspendBlock(context, null, 4))

							task.onError = ErrorHandlerWrapper(17, null, ActivitySuspendBlock(context, null, 5))

							task.onFinally = FinallyHandler(ActivityFinallyBlock(context, null, 3))
						}
					}
					is LaunchPrimaryJob -> {
						val task = CoroutineTasks.async(block = AboutActivityJob(context, null, 0))
						task.onError = ErrorHandlerWrapper(17, null, ThrowableSuspendBlock(3, null, 9))
					}
					is Contributors -> {
						val str: String = context.getString(R.string.contributors_url)
						FileUtils.openUrl(context, str)
					}
					is LaunchSecondaryJob -> {
						val task = CoroutineTasks.async(block = AboutActivityJob(context, null, 1))
						task.onError = ErrorHandlerWrapper(17, null, ThrowableSuspendBlock(3, null, 10))
					}
					is ShowInfoDialog -> {
						val fragment = AboutInfoDialog::class.java.newInstance() as androidx.fragment.app.i_2
						val bundle = Bundle()
						fragment.setArguments(bundle)

						val showTo = zp.b0_2.a
						val hostClass: Class<AboutInfoDialog> = AboutInfoDialog::class.java
						val manager = context.getSupportFragmentManager()
						ResourceUtils.showFragmentByClass(showTo, hostClass, fragment, manager)
					}
					is Disclaimer -> {
						val name: String = context.getString(R.string.disclaimer)
						context.showMdFile(name, "disclaimer.md")
					}
					is License -> {
						val name: String = context.getString(R.string.license)
						context.showMdFile(name, "LICENSE.md")
					}
					is PrivacyPolicy -> {
						val name: String = context.getString(R.string.privacy_policy)
						context.showMdFile(name, "privacyPolicy.md")
					}
					is UpdateLog -> {
						val name: String = context.getString(R.string.update_log)
						context.showMdFile(name, "updateLog.md")
					}
					else -> throw NoWhenBranchMatchedException()
				}
				return Unit
			}
			1 ->
			{
				val isVisible: Boolean = param as Boolean
				val node = receiver as e1.f_2
				val map = node.Y

				// When false, every occupied slot and then A0 get their own coroutine; A0 is
				// nulled only after its value has been passed to the coroutine.
				if (isVisible) {
					node.D0()
				} else {
					if (node.q != null) {
						// 遍历容器中所有已占用的槽位 (每个控制字节最高位为0表示已占用)
						val values = map.c
						val metadata = map.a
						// The scan stops at the second-to-last metadata word, and with fewer than
						// two words nothing is scanned.
						val lastIndex: Int = metadata.size - 2
						if (lastIndex >= 0) {
							var chunkIndex = 0
							while (true) {
								var slots: Long = metadata[chunkIndex]
								// Per byte, the mask keeps bit 7 only when bit 7 is set and bit 0
								// is clear; a word is skipped only if all eight bytes match, so it
								// holds no occupied slot.
								if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
									// For chunkIndex below lastIndex the shifted value is 0 and 8
									// slots are read; at lastIndex, inv(0) is -1, ushr 31 gives 1,
									// and only 7 are read.
									val count: Int = 8 - ((chunkIndex - lastIndex).inv() ushr 31)
									for (step in 0 until count) {
										if ((slots and 0xffL) < 128L) {
											// Each word covers eight slots, so chunk 1, step 3
											// reads values[11].
											val item = values[(chunkIndex shl 3) + step] as g1.k_2
											val scope: CoroutineScope = node.g0()
											scope.launch(block = e1.d_2(node, item, null, 0) as suspend CoroutineScope.() -> Unit)
										}
										slots = slots shr 8
									}
									if (count != 8) {
										break
									}
								}
								if (chunkIndex == lastIndex) {
									break
								}
								chunkIndex++
							}
						}

						node.A0?.let {
							val scope: CoroutineScope = node.g0()
							scope.launch(block = e1.d_2(node, it, null, 1) as suspend CoroutineScope.() -> Unit)
						}
					}
					// These three steps run whether or not q is null.
					map.a()
					node.A0 = null
					node.E0()
				}
				return Unit
			}
			2,
			3,
			4 ->
			{
				val action: String = param as String

				val finish: NostrSignerDialog = receiver as NostrSignerDialog
				val root: Activity? = finish.fragment.activity
				// With no attached activity, nothing is posted and the action is dropped.
				if (root != null) root.runOnUiThread(DispatchRunnable(13, finish, action))
				return Unit
			}
			5 ->
			{
				val resId: String = param as String
				return fs.d_2.a(resId)
			}
			6 ->
			{
				val item: sr.e_2 = param as sr.e_2
				return (receiver as gs.k_2).s0(item)
			}
			7 ->
			{
				return gs.h_2(receiver as gs.k_2, param as js.f_2)
			}
			8 ->
			{
				val message: sr.e_2 = param as sr.e_2
				return (receiver as hr.m).N(message)
			}
			9 ->
			{
				return (receiver as hr.m).O(param as sr.e_2)
			}
			10 ->
			{
				val word: ls.g_2 = param as ls.g_2
				return (receiver as js.e_2).a(word)
			}
			11 ->
			{
				return (receiver as SearchBookProcessor).process(param as SearchBook)
			}
			12 ->
			{
				// toInt truncates, so a Long outside Int range wraps before the lookup.
				return (receiver as Resources).getResourceEntryName((param as Number).toInt())
			}
			13 ->
			{
				val launch: q2.l_2 = param as q2.l_2
				(receiver as o3.a_2).c(launch)
				return Unit
			}
			14 ->
			{
				val launch: q2.l_2 = param as q2.l_2
				(receiver as o3.a_2).c(launch)
				return Unit
			}
			15 ->
			{
				val set: Set<*> = param as Set<*>

				val this_ = receiver as u8.i_2

				val lock = this_.d
				lock.lock()
				// The values are copied under the lock, and the loop below walks the copy after
				// unlock, so no mapping callback runs while the lock is held.
				val list = try
				{
					kp.s_2.T0(this_.c.values)
				} finally {lock.unlock()}

				for (mapping in list as Iterable<u8.n_2>)
				{
					val tableIds: IntArray = mapping.b
					val length: Int = tableIds.size

					var originList: Set<*> = kp.z_2.a
					// For tableIds [3,5,7] and set {5,7}, the entries c[1] and c[2] are collected.
					// A single id uses mapping.d whole, and no ids keep the initial set.
					if (length != 0)
					{
						if (length != 1)
						{
							val builder = lp.g_2()
							var index = 0
							for (tableId in tableIds)
							{
								if (set.contains(tableId))
								{
									builder.add(mapping.c[index])
								}
								index++
							}
							originList = p9.a_2.d(builder)
						}
						else if (set.contains(tableIds[0]))
						{
							originList = mapping.d
						}
					}
					// The callback fires only when at least one table id matched.
					if (originList.isNotEmpty())
						mapping.a.a(originList)
				}
				return Unit
			}
			else ->
			{
				// Any code not listed above falls here and expects a String argument.
				val text: String = param as String
				return (receiver as ur.g_2).l(text)
			}
		}
	}
}
