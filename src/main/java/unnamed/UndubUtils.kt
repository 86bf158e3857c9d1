/*
 * Installs and checks a fixed Japanese voice pack and a HostFS patch for one game serial and CRC,
 * edits that game's INI profile, and draws the voice-language and skin screens through a
 * slot-based composer. The install path starts in importUndubZip. It streams a ZIP through
 * copyVerifiedEntry into a staging folder, checks it against a hashed manifest, and moves the
 * folder whole into the HostFS directory that getNativeDataRoot returns. isUndubInstalled and
 * isUndubPatchInstalled later re-check the result. INI edits run through findIniSection,
 * readIniValues and setIniValues on a mutable line list and are saved by writeFileAtomically. The
 * remaining helpers cover types, text layout and a focus-style tree search that call each other.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import androidx.activity.compose.ActivityResultRegistryKt
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.tokens.FilterChipTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.FontWeight
import composehost.Elements
import composehost.LayoutNodes
import composehost.LayoutPolicy
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composition
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.core.provider.FontRequest
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.MetadataRepo
import java.util.Objects
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.activeChild
import androidx.compose.ui.focus.isEligibleForFocusSearch
import androidx.compose.ui.focus.searchBeyondBounds
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleAwareClassDescriptorKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefinerKt
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.utils.SmartSet
import androidx.compose.foundation.interaction.InteractionSource
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.util.Log
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.annotation.Annotation
import java.lang.reflect.Method
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kr.co.iefriends.pcsx2.NativeApp

abstract class UndubUtils {

    abstract fun onValue(r: MetadataRepo)

    abstract fun onError(throwable: Throwable)

    companion object {

        // As a const val, this Float is inlined at Kotlin call sites.
        const val DEFAULT_SIZE = 32.0f

        // Accepts only a KClass that is actually a ClassBasedDeclarationContainer; any other
        // implementation fails the cast with ClassCastException. The Class comes from its jClass.
        @JvmStatic
        fun toJavaClass(kClass: KClass<*>): Class<*> {
            return (kClass as ClassBasedDeclarationContainer).jClass
        }

        // Maps a primitive Class to its wrapper by matching the JVM primitive name, so int gives
        // java.lang.Integer and void gives java.lang.Void. Non-primitive classes come back
        // unchanged after the isPrimitive test.
        @JvmStatic
        fun toBoxedClass(kClass: KClass<*>): Class<*> {
            val klass = (kClass as ClassBasedDeclarationContainer).jClass
            if (!klass.isPrimitive) {
                return klass
            }

            val name = klass.name
            return when (name) {
                "int" -> Int::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "void" -> Void::class.java
                else -> klass
            }
        }

        // Reverse of toBoxedClass. A primitive class is returned as is, and a wrapper such as
        // java.lang.Long maps to long. Any other class, such as String, gives null rather than
        // throwing.
        @JvmStatic
        fun toPrimitiveClass(kClass: KClass<*>): Class<*>? {
            val klass = (kClass as ClassBasedDeclarationContainer).jClass
            if (klass.isPrimitive) {
                return klass
            }

            val name = klass.name
            return when (name) {
                "java.lang.Integer" -> Int::class.javaPrimitiveType
                "java.lang.Long" -> Long::class.javaPrimitiveType
                "java.lang.Short" -> Short::class.javaPrimitiveType
                "java.lang.Byte" -> Byte::class.javaPrimitiveType
                "java.lang.Double" -> Double::class.javaPrimitiveType
                "java.lang.Float" -> Float::class.javaPrimitiveType
                "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Void" -> Void.TYPE
                else -> null
            }
        }

        // Passes kClass and scope to two BindingLookup instances in opposite argument orders, plus
        // scope.a.fqName, into a new ClassBinding.
        @JvmStatic
        fun createBinding(scope: x51, kClass: KClass<*>): ClassBinding {
            return ClassBinding(kClass, scope.a.fqName, BindingLookup(kClass, scope), BindingLookup(scope, kClass))
        }

        // Chooses between layout.getBidiRunDirection and layout.getParagraphDirection for the
        // offset by comparing options.getLineForOffset at the offset with its neighbours. When
        // getLineForOffset gives the same value at offset - 1 or offset + 1, getBidiRunDirection
        // is used; otherwise getParagraphDirection. Empty text always takes getParagraphDirection
        // without calling getLineForOffset.
        @JvmStatic
        fun resolveCursorSelection(
            layout: TextLayoutResult,
            offset: Int
        ): ResolvedTextDirection {
            val measureRequest = layout.layoutInput
            val options = layout.multiParagraph

            val text = measureRequest.text.text
            if (text.isEmpty()) {
                return layout.getParagraphDirection(offset)
            }

            val offsetAffinity = options.getLineForOffset(offset)
            // The offset != 0 guard keeps getLineForOffset from being asked for -1, so at offset 0
            // only the next neighbour can match.
            val matchesPrevious = offset != 0 && offsetAffinity == options.getLineForOffset(offset - 1)
            // At the end of the text, where offset equals the length, only the previous neighbour
            // is compared, so getLineForOffset is never called with length + 1. Example: with
            // length 5 and offset 5, only getLineForOffset(5) and getLineForOffset(4) are
            // compared.
            val matchesNext = offset != measureRequest.text.text.length && offsetAffinity == options.getLineForOffset(offset + 1)

            return if (matchesPrevious || matchesNext) {
                layout.getBidiRunDirection(offset)
            } else {
                layout.getParagraphDirection(offset)
            }
        }

        // Drains the current ZIP entry through buffer. Each chunk's length is added to
        // output.element, the chunk is fed to sha, and it is written to stream when stream is
        // non-null. The caller compares output.element and the digest with expected afterwards;
        // this loop only fails early when the count overshoots expected.size. Cancellation of
        // context is checked before every read.
        @JvmStatic
        fun copyVerifiedEntry(
            context: CoroutineContext,
            input: ZipInputStream,
            buffer: ByteArray,
            output: Ref.LongRef,
            expected: ExpectedChecksum,
            sha: MessageDigest,
            stream: FileOutputStream?
        ) {
            while (true) {
                context.ensureActive()
                val read = input.read(buffer)
                // A negative count means this entry is exhausted. ZipInputStream returns -1 at the
                // end of each entry, not only at the end of the archive.
                if (read < 0) {
                    return
                }
                // A zero-length read adds nothing, so it is skipped without touching the counter,
                // digest or stream.
                if (read == 0) {
                    continue
                }
                output.element += read.toLong()
                // This check runs before hashing or writing, so an oversized chunk is never
                // stored. Example: with expected.size 1000, reads of 600 and 600 give
                // output.element = 1200 on the second read, which throws before those bytes reach
                // sha or stream.
                if (output.element > expected.size) {
                    error("Texture exceeds its verified size.")
                }
                sha.update(buffer, 0, read)
                stream?.write(buffer, 0, read)
            }
        }

        // Acts only when the node, cast to Modifier.Node, has node.isAttached set; otherwise it
        // returns without calling invalidateDraw. A DrawModifierNode that is not a Modifier.Node
        // fails the cast.
        @JvmStatic
        fun refreshNodeIfAttached(node: DrawModifierNode) {
            if ((node as Modifier.Node).node.isAttached) {
                node.invalidateDraw()
            }
        }

        // Wraps type in a KTypeProjection whose projection is always KVariance.INVARIANT.
        @JvmStatic
        fun invariantProjection(type: KType): KTypeProjection {
            return KTypeProjection(KVariance.INVARIANT, type)
        }

        // Turns backslashes into slashes first, so backslash-separated and slash-separated paths
        // ending in the same hostfs pack-folder ELF suffix both match. The test is case-sensitive
        // and anchored only at the end, so any leading directories are accepted.
        @JvmStatic
        fun isUndubElfPath(path: String): Boolean {
            return path
                .replace('\\', '/')
                .endsWith("/hostfs/Persona3FES-Undub-v12/SLUS_216.21.elf")
        }

        // True only when all three hold: file is a regular file, its canonical path is the
        // expected .pnach beside the HostFS directory, and its SHA-256 equals that of the bytes
        // backupConfigFileBytes rebuilds. Any exception on the way, including a failed checksum
        // inside that rebuild, is caught by runCatching and reported as false.
        @JvmStatic
        fun isUndubPatchInstalled(context: Context, file: File): Boolean {
            return runCatching {
                // getNativeDataRoot returns the HostFS directory itself, so its parent is the data
                // directory that holds both patches and resources.
                val dataRoot = getNativeDataRoot(context).parentFile
                    ?: throw IllegalStateException("Native data root unavailable")
                val expected = File(dataRoot, "patches/SLUS-21621_94A82AAA.pnach").canonicalFile
                // The && chain stops at the first false, so the costly rebuild and file hash run
                // only for a file at the expected canonical path. Both hashes come out as
                // lowercase hex, so equal digests compare equal as strings.
                file.isFile &&
                    file.canonicalFile == expected &&
                    sha256OfFile(file) == sha256Hex(backupConfigFileBytes(context))
            }.getOrDefault(false)
        }

        /**
         * Builds the verified bundled USA patch followed by the HostFS patch section
         * renamed to "Persona Japanese HostFS".
         */
        @JvmStatic
        fun backupConfigFileBytes(context: Context): ByteArray {
            // Every failed check raises IllegalStateException through error, so callers get either
            // the complete verified bytes or an exception, never a partial result.
            val dataRoot = getNativeDataRoot(context).parentFile ?: error("Missing native data root")
            val archive = File(dataRoot, "resources/patches.zip")
            // Only the one named entry is read from resources/patches.zip. A missing entry throws
            // before any hashing.
            var bundled = ZipFile(archive).use { zip ->
                val entry = zip.getEntry("SLUS-21621_94A82AAA.pnach")
                    ?: throw IllegalStateException("Original USA bundled patch missing")
                zip.getInputStream(entry).use { it.readBytes() }
            }

            val bundledSha256 = sha256Hex(bundled)
            // Two archive variants are accepted by hash. The first is used as is. The second must
            // be at least 15708 bytes long and is cut to its first 15708 bytes. Any other hash
            // throws.
            if (bundledSha256 != "c1362b069b0d2749b71b47257449db1c62792f9afc35d9973fb80284c01e38c9") {
                if (bundledSha256 != "80019ec713e2adb52292f53317d50148b7d6f03560acaaf7b20dea4e04be81ea") {
                    error("Unrecognized bundled patch archive.")
                }
                if (bundled.size < 15708) {
                    error("Check failed.")
                }
                // The newer archive carries extra data after the verified baseline.
                bundled = bundled.copyOfRange(0, 15708)
            }
            // Checked again after truncation, so the cut prefix of the second variant must hash to
            // the same value as the first variant. For the first variant this repeats the earlier
            // hash once.
            if (sha256Hex(bundled) != "c1362b069b0d2749b71b47257449db1c62792f9afc35d9973fb80284c01e38c9") {
                error("Original bundled patch differs from verified baseline.")
            }

            val hostFsPatch = context.assets.open("persona_mods/hostfs-94A82AAA.pnach").use { it.readBytes() }
            // The HostFS asset is accepted only with its exact fixed hash, before any text
            // processing.
            if (sha256Hex(hostFsPatch) != "9768368602ee7adca6d524ba504c50c08603a306de33c70cceaa3d6c7718861e") {
                error("HostFS patch checksum mismatch.")
            }

            // A leading byte-order mark is dropped so it does not land in the middle of the
            // combined file.
            val hostFsText = String(hostFsPatch, Charsets.UTF_8).removePrefix("\ufeff")
            // Counts trimmed lines equal to the HostFS header. Zero or two such lines both throw,
            // so the rename below targets a file with exactly one such header line.
            val sectionCount = hostFsText.lines().count { it.trim() == "[Patches\\HostFS]" }
            if (sectionCount != 1) {
                error("Check failed.")
            }

            // replace acts on every occurrence of the header text in the file, not only on the
            // counted line.
            val renamed = hostFsText.replace("[Patches\\HostFS]", "[Persona Japanese HostFS]")
            // The parts are joined by two newlines, which puts a blank line between the end of the
            // bundled patch and the renamed section header.
            return bundled + "\n\n".toByteArray(Charsets.UTF_8) + renamed.toByteArray(Charsets.UTF_8)
        }

        // Collects and sorts node's FocusTargetNode children as searchChildrenImpl does, then
        // tries them from last to first with searchNodeAny.
        @JvmStatic
        fun searchChildrenReverse(
            node: FocusTargetNode,
            predicate: (FocusTargetNode) -> Boolean
        ): Boolean {
            return searchChildrenImpl(node, predicate, reverse = true)
        }

        // Forward counterpart: the same collection and sort, then tried from first to last with
        // searchNodeOnly.
        @JvmStatic
        fun searchChildrenForward(
            node: FocusTargetNode,
            predicate: (FocusTargetNode) -> Boolean
        ): Boolean {
            return searchChildrenImpl(node, predicate, reverse = false)
        }

        // Gathers FocusTargetNode nodes below node into focusNodes with an explicit stack instead
        // of recursion, sorts them with FocusOrderComparator.INSTANCE, then tries them in the
        // requested order until one search returns true. A node is tried only when
        // isEligibleForFocusSearch holds for it.
        // searchFocusInDirection repeats the same collection code inline, so a change to one
        // usually needs the same change in the other.
        private fun searchChildrenImpl(
            node: FocusTargetNode,
            predicate: (FocusTargetNode) -> Boolean,
            reverse: Boolean
        ): Boolean {
            // The array starts with 16 slots and grows on demand. count, not the array size, marks
            // how many slots hold nodes.
            var focusNodes = arrayOfNulls<FocusTargetNode>(16)

            if (!node.node.isAttached) {
                throwIllegalStateException("visitChildren called on an unattached node")
            }

            val stack = MutableVector<Modifier.Node>(16)
            val initialChild = node.node.child
            if (initialChild == null) {
                node.node.requireLayoutNode()._children.forEachReversed { stack.add(it.nodes.head) }
            } else {
                stack.add(initialChild)
            }

            var count = 0
            // The loop runs while stack.size is non-zero and takes the entry at index
            // stack.size - 1 on each round.
            while (stack.size != 0) {
                val popped = stack.removeAt(stack.size - 1)
                // When bit 0x400 is clear in popped.aggregateChildKindSet, popped is not examined
                // itself; the children of its requireLayoutNode() are pushed onto the stack and
                // the loop moves on.
                if ((popped.aggregateChildKindSet and 0x400) == 0) {
                    popped.requireLayoutNode()._children.forEachReversed { stack.add(it.nodes.head) }
                    continue
                }

                // Otherwise the chain of child links starting at popped is scanned for the first
                // entry whose kindSet has bit 0x400. Only that entry is expanded, and the break
                // ends the scan after it.
                var leaf: Modifier.Node? = popped
                while (leaf != null) {
                    if ((leaf.kindSet and 0x400) != 0) {
                        var current: Modifier.Node? = leaf
                        var pending: MutableVector<Modifier.Node>? = null

                        while (current != null) {
                            // A FocusTargetNode is recorded. A full array grows to at least double
                            // its size, so the 17th node grows it from 16 to 32 slots.
                            if (current is FocusTargetNode) {
                                if (focusNodes.size < count + 1) {
                                    focusNodes = focusNodes.copyOf(maxOf(count + 1, focusNodes.size * 2))
                                }
                                focusNodes[count] = current
                                count += 1
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                var delegate = current.delegate
                                var delegatedCount = 0

                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        delegatedCount += 1
                                        // A single flagged delegate replaces current, and the
                                        // continue below re-examines it without touching pending.
                                        // A second one moves both the earlier delegate and itself
                                        // into pending and sets current to null. From then on,
                                        // every further flagged delegate is queued as well.
                                        if (delegatedCount == 1) {
                                            current = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = MutableVector<Modifier.Node>(16)
                                            }
                                            if (current != null) {
                                                pending.add(current)
                                                current = null
                                            }
                                            pending.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }

                                // Only in the single-delegate case does the loop restart on the
                                // delegate. Otherwise the next candidate comes from
                                // pending.removeAt(pending.size - 1).
                                if (delegatedCount == 1) {
                                    continue
                                }
                            }

                            // Reached after recording a FocusTargetNode, after a DelegatingNode
                            // with zero or several delegates, or for any other node.
                            // pending.removeAt(pending.size - 1) supplies the next node, and the
                            // inner loop ends when pending is null or empty, which gives null.
                            current = if (pending == null || pending.isEmpty()) null else pending.removeAt(pending.size - 1)
                        }

                        break
                    }
                    leaf = leaf.child
                }
            }

            // Only the first count slots are sorted, so the null tail never reaches the comparator
            // FocusOrderComparator.INSTANCE.
            Arrays.sort(focusNodes, 0, count, FocusOrderComparator.INSTANCE)

            // Reverse order tries the last sorted node first with searchNodeAny, while forward
            // order uses searchNodeOnly. The first success returns true at once, so later nodes
            // are not visited.
            if (reverse) {
                val last = count - 1
                if (last < focusNodes.size) {
                    for (index in last downTo 0) {
                        // The !! holds because every slot below count was filled during
                        // collection.
                        val item = focusNodes[index]!!
                        if (item.isEligibleForFocusSearch && searchNodeAny(item, predicate)) {
                            return true
                        }
                    }
                }
            } else {
                for (index in 0 until count) {
                    val item = focusNodes[index]!!
                    if (item.isEligibleForFocusSearch && searchNodeOnly(item, predicate)) {
                        return true
                    }
                }
            }

            return false
        }

        // Keeps regular files whose names, uppercased, end in .PNACH and start with the serial or
        // the CRC, so slus-21621_x.pnach and 94a82aaa.pnach both match. A missing or unreadable
        // directory, where listFiles gives null, yields an empty list. The order follows listFiles
        // and is not sorted.
        @JvmStatic
        fun listPnachFiles(directory: File): ArrayList<File> {
            val files = directory.listFiles() ?: emptyArray()
            val result = ArrayList<File>()

            for (entry in files) {
                // Locale.ROOT keeps locale rules, such as Turkish dotted and dotless i, from
                // changing the prefix and suffix tests.
                val name = entry.name.uppercase(Locale.ROOT)
                if (entry.isFile &&
                    name.endsWith(".PNACH") &&
                    (name.startsWith("SLUS-21621") || name.startsWith("94A82AAA"))
                ) {
                    result.add(entry)
                }
            }

            return result
        }

        // Wraps the name from name.asString() in backticks when it is listed in
        // KeywordStringsGenerated.KEYWORDS, or when it is not a plain identifier. A plain
        // identifier is non-empty, has only letters, digits and underscores, and starts with a
        // Java identifier start. Examples: foo stays foo, 1abc becomes `1abc` because a digit
        // cannot start it, and a name with a space is backticked.
        @JvmStatic
        fun escapeIdentifier(name: Name): String {
            val identifier = name.asString()
            // The KeywordStringsGenerated.KEYWORDS membership test comes first, so a listed name
            // is backticked even when it is otherwise plain.
            if (identifier in KeywordStringsGenerated.KEYWORDS) {
                return "`$identifier`"
            }

            val isPlainIdentifier = identifier.all { character ->
                character.isLetterOrDigit() || character == '_'
            }
            if (isPlainIdentifier &&
                identifier.isNotEmpty() &&
                Character.isJavaIdentifierStart(identifier.codePointAt(0))
            ) {
                return identifier
            }

            return "`$identifier`"
        }

        // Joins the escaped segments with dots, so [a, b c] renders as a.`b c`. An empty list
        // gives an empty string.
        @JvmStatic
        fun renderQualifiedName(names: List<Name>): String {
            val builder = StringBuilder()
            for (name in names) {
                // A dot goes before every segment except the first, which is detected by the
                // builder still being empty.
                if (builder.length > 0) {
                    builder.append(".")
                }
                builder.append(escapeIdentifier(name))
            }
            return builder.toString()
        }

        // Tries three prefix rules in order through replaceTypePrefix and returns the first
        // non-null result. The rules are: a Mutable prefix against the plain prefix,
        // MutableMap.MutableEntry against Map.Entry, and Array< against Array<out, each built with
        // transform. javaPrefix and arrayPrefix must return Strings or the casts throw. Returns
        // null when no rule matches.
        @JvmStatic
        fun mapKotlinTypeName(
            lower: String,
            upper: String,
            javaPrefix: () -> Any?,
            arrayPrefix: () -> Any?,
            transform: (Any?) -> Any?
        ): String? {
            val javaPackage = javaPrefix() as String

            // Example with javaPrefix p.: lower p.MutableList<T> and upper p.List<T> give
            // p.(Mutable)List<T>. A lower p.MutableMap.MutableEntry<K, V> also matches this first
            // prefix, but its remainder differs from the upper's Map.Entry<K, V>. This rule then
            // gives null, so the entry rule below gets its turn.
            replaceTypePrefix(
                lower = lower,
                lowerPrefix = javaPackage + "Mutable",
                upper = upper,
                upperPrefix = javaPackage,
                foldedPrefix = javaPackage + "(Mutable)"
            )?.let { return it }

            replaceTypePrefix(
                lower = lower,
                lowerPrefix = "${javaPackage}MutableMap.MutableEntry",
                upper = upper,
                upperPrefix = "${javaPackage}Map.Entry",
                foldedPrefix = "${javaPackage}(Mutable)Map.(Mutable)Entry"
            )?.let { return it }

            // arrayPrefix is called only when both collection rules fail. transform is applied to
            // each Array literal before prefixing, and its results must be Strings.
            val bytecodePackage = arrayPrefix() as String
            return replaceTypePrefix(
                lower = lower,
                lowerPrefix = bytecodePackage + transform("Array<") as String,
                upper = upper,
                upperPrefix = bytecodePackage + transform("Array<out ") as String,
                foldedPrefix = bytecodePackage + transform("Array<(out) ") as String
            )
        }

        // Both bounds must start with their prefixes, and the remainders after them are compared.
        // Equal remainders give foldedPrefix plus the remainder; remainders that differ only in
        // nullability give the same with a trailing !; anything else gives null. Example: lower
        // p.MutableList<T>, upper p.List<T>? with prefixes p.Mutable and p. leave List<T> and
        // List<T>?. matchesNullableType accepts those, so the result is p.(Mutable)List<T>!.
        @JvmStatic
        fun replaceTypePrefix(
            lower: String,
            lowerPrefix: String,
            upper: String,
            upperPrefix: String,
            foldedPrefix: String
        ): String? {
            if (!lower.startsWith(lowerPrefix) || !upper.startsWith(upperPrefix)) {
                return null
            }

            val suffix = lower.substring(lowerPrefix.length)
            val elementSuffix = upper.substring(upperPrefix.length)
            val normalized = foldedPrefix + suffix
            return when {
                suffix == elementSuffix -> normalized
                matchesNullableType(suffix, elementSuffix) -> "$normalized!"
                else -> null
            }
        }

        @JvmStatic
        fun newTypeWrapper(descriptor: MetadataRepo, serializer: TypeSerializer): TypeWrapper {
            return TypeWrapper(descriptor, serializer, false)
        }

        // Suspends while block runs under Dispatchers.IO through withContext, then resumes in the
        // caller's context with block's result. An exception thrown by block propagates to the
        // caller.
        @JvmStatic
        suspend fun awaitLazyValue(block: () -> Any?): Any? {
            return withContext(Dispatchers.IO) { block() }
        }

        // Searches parent's sorted FocusTargetNode children that come after focusedChild
        // (direction 1) or before it (direction 2). For direction 2, when no sibling matched and
        // parent.fetchFocusProperties().canFocus is set, it then looks upward for a
        // FocusTargetNode ancestor and, if one exists, returns predicate.invoke(parent). A parent
        // whose focusState is not FocusStateImpl.ActiveParent throws, and so does any direction
        // other than 1 or 2.
        @JvmStatic
        fun searchFocusInDirection(
            parent: FocusTargetNode,
            focusedChild: FocusTargetNode,
            direction: Int,
            predicate: (FocusTargetNode) -> Boolean
        ): Boolean {
            // Checked first, so the child walk never runs for a parent in any other focusState.
            if (parent.focusState != FocusStateImpl.ActiveParent) {
                error("This function should only be used within a parent that has focus.")
            }

            // From here to the sort, the collection step matches searchChildrenImpl line for line;
            // keep the two in step when either changes.
            var children = arrayOfNulls<FocusTargetNode>(16)
            if (!parent.node.isAttached) {
                throwIllegalStateException("visitChildren called on an unattached node")
            }
            val stack = MutableVector<Modifier.Node>(16)
            val initialChild = parent.node.child
            if (initialChild == null) {
                parent.node.requireLayoutNode()._children.forEachReversed { stack.add(it.nodes.head) }
            } else {
                stack.add(initialChild)
            }

            var count = 0
            while (stack.size != 0) {
                val popped = stack.removeAt(stack.size - 1)
                if ((popped.aggregateChildKindSet and 0x400) == 0) {
                    popped.requireLayoutNode()._children.forEachReversed { stack.add(it.nodes.head) }
                    continue
                }

                var leaf: Modifier.Node? = popped
                while (leaf != null) {
                    if ((leaf.kindSet and 0x400) != 0) {
                        var current: Modifier.Node? = leaf
                        var pending: MutableVector<Modifier.Node>? = null
                        while (current != null) {
                            if (current is FocusTargetNode) {
                                if (children.size < count + 1) {
                                    children = children.copyOf(maxOf(count + 1, children.size * 2))
                                }
                                children[count] = current
                                count += 1
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                var delegate = current.delegate
                                var delegatedCount = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        delegatedCount += 1
                                        if (delegatedCount == 1) {
                                            current = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = MutableVector<Modifier.Node>(16)
                                            }
                                            if (current != null) {
                                                pending.add(current)
                                                current = null
                                            }
                                            pending.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (delegatedCount == 1) {
                                    continue
                                }
                            }
                            current = if (pending == null || pending.isEmpty()) null else pending.removeAt(pending.size - 1)
                        }
                        break
                    }
                    leaf = leaf.child
                }
            }

            // As in searchChildrenImpl, only the first count slots are sorted, so positions here
            // match the order the plain child search uses.
            Arrays.sort(children, 0, count, FocusOrderComparator.INSTANCE)

            // The direction test comes after collection, so an unsupported direction throws only
            // once the children have been gathered.
            if (direction != 1) {
                if (direction != 2) {
                    error("This function should only be used for 1-D focus search")
                }
                // Backward: visit the siblings before the focused child, nearest first.
                val range = 0 until count
                // index walks from count - 1 down to 0. The flag is set after the focused child's
                // own slot is checked, so the focused child is never searched itself. Example:
                // sorted [A, B, C, D] with B focused: D and C are passed over, B sets the flag,
                // and only A is tried.
                val first = range.first
                var index = range.last
                // With count 0 the range is 0..-1, so first is greater than index and the loop
                // body never runs.
                if (first <= index) {
                    var passedFocused = false
                    while (true) {
                        if (passedFocused) {
                            val child = children[index]!!
                            if (child.isEligibleForFocusSearch && searchNodeAny(child, predicate)) {
                                return true
                            }
                        }
                        if (children[index] == focusedChild) {
                            passedFocused = true
                        }
                        if (index == first) {
                            break
                        }
                        index--
                    }
                }
            } else {
                // Forward: visit the siblings after the focused child.
                val range = 0 until count
                // Mirror of the backward walk: with [A, B, C, D] and B focused, A and B are
                // skipped, then C and D are tried with searchNodeOnly. If focusedChild is not
                // among the children, no sibling is tried in either direction.
                var index = range.first
                val last = range.last
                if (index <= last) {
                    var passedFocused = false
                    while (true) {
                        if (passedFocused) {
                            val child = children[index]!!
                            if (child.isEligibleForFocusSearch && searchNodeOnly(child, predicate)) {
                                return true
                            }
                        }
                        if (children[index] == focusedChild) {
                            passedFocused = true
                        }
                        if (index == last) {
                            break
                        }
                        index++
                    }
                }
            }

            // Runs only for direction 2 after no sibling matched, and only when
            // parent.fetchFocusProperties().canFocus is set. The walk climbs layoutNode through
            // parent. At each level whose nodes.head.aggregateChildKindSet has bit 0x400, it scans
            // the ancestor.parent chain for flagged nodes and expands DelegatingNode delegates as
            // the child walk does.
            if (direction != 1 && parent.fetchFocusProperties().canFocus) {
                if (!parent.node.isAttached) {
                    throwIllegalStateException("visitAncestors called on an unattached node")
                }
                var ancestor = parent.node.parent
                var layoutNode: LayoutNode? = parent.requireLayoutNode()
                var found: Modifier.Node? = null
                search@ while (layoutNode != null) {
                    if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                        while (ancestor != null) {
                            if ((ancestor.kindSet and 0x400) != 0) {
                                var current: Modifier.Node? = ancestor
                                var pending: MutableVector<Modifier.Node>? = null
                                while (current != null) {
                                    if (current is FocusTargetNode) {
                                        // The first FocusTargetNode reached ends the whole search
                                        // through the labelled break. Only its existence matters,
                                        // because the predicate is then applied to parent, not to
                                        // found.
                                        found = current
                                        break@search
                                    }
                                    if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                        var delegate = current.delegate
                                        var delegatedCount = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x400) != 0) {
                                                delegatedCount += 1
                                                if (delegatedCount == 1) {
                                                    current = delegate
                                                } else {
                                                    if (pending == null) {
                                                        pending = MutableVector<Modifier.Node>(16)
                                                    }
                                                    if (current != null) {
                                                        pending.add(current)
                                                        current = null
                                                    }
                                                    pending.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (delegatedCount == 1) {
                                            continue
                                        }
                                    }
                                    current = if (pending == null || pending.isEmpty()) null else pending.removeAt(pending.size - 1)
                                }
                            }
                            ancestor = ancestor.parent
                        }
                    }
                    // Moving up one level resets ancestor to that level's nodes.tail, so each
                    // level's chain is scanned from there.
                    layoutNode = layoutNode.parent
                    ancestor = layoutNode?.nodes?.tail
                }
                // With no FocusTargetNode above parent, the result is false and the predicate is
                // never called.
                if (found == null) {
                    return false
                }
                return predicate.invoke(parent) as Boolean
            }
            // Direction 1, or fetchFocusProperties().canFocus false, ends with false once the
            // siblings are exhausted.
            return false
        }

        // A collection of zero or one element comes back as the same object. Otherwise elements
        // are taken one at a time from a LinkedList copy and grouped by
        // OverridingUtil.extractMembersOverridableInBothWays. The group's single element is
        // emitted on its own, or OverridingUtil.selectMostSpecificMember picks one element that is
        // emitted after any members placed in conflicted. The result is the collection made by
        // SmartSet.create, not the input.
        @JvmStatic
        fun sortMinimalOrder(collection: Collection<*>, descriptorOf: (Any?) -> CallableDescriptor): Collection<*> {
            if (collection.size <= 1) {
                return collection
            }

            // pending is a copy, so the caller's collection is not touched by pending.first() or
            // extractMembersOverridableInBothWays. The loop ends only when pending is empty, so
            // those calls must remove what they take.
            val pending = LinkedList<Any?>(collection)
            val ordered = SmartSet.create<Any?>()

            while (!pending.isEmpty()) {
                val current = pending.first()
                val conflicted = SmartSet.create<Any?>()
                val group = OverridingUtil.extractMembersOverridableInBothWays<Any>(current!!, pending as Collection<Any>, descriptorOf) { conflicted.add(it) }

                // Fast path: a group of one with conflicted still empty after
                // extractMembersOverridableInBothWays is emitted through group.single(), and the
                // loop moves on.
                if (group.size == 1 && conflicted.isEmpty()) {
                    ordered.add(group.single())
                    continue
                }

                val mostSpecific = OverridingUtil.selectMostSpecificMember(group, descriptorOf)
                val mostSpecificDescriptor = descriptorOf(mostSpecific) as CallableDescriptor

                // Every group member, the chosen one included, is tested with
                // OverridingUtil.isMoreSpecific against the chosen descriptor. Members that fail
                // join conflicted, alongside anything extractMembersOverridableInBothWays placed
                // there.
                for (item in group) {
                    if (!OverridingUtil.isMoreSpecific(mostSpecificDescriptor, descriptorOf(item) as CallableDescriptor)) {
                        conflicted.add(item)
                    }
                }

                if (!conflicted.isEmpty()) {
                    ordered.addAll(conflicted)
                }
                // The chosen element always comes last for its group, after all conflicted items.
                ordered.add(mostSpecific)
            }

            return ordered
        }

        // Uses descriptor.typeConstructor as the constructor and always builds a non-nullable type
        // through createScopedType.
        @JvmStatic
        fun createTypeMemberScope(attributes: TypeAttributes, descriptor: ClassDescriptor, arguments: List<TypeProjection>): SimpleType {
            val constructor = descriptor.typeConstructor
            return createScopedType(attributes, constructor, arguments, false)
        }

        // Picks a member scope from the constructor's classifier and builds the type with
        // createTypeWithScope, passing a lambda made from the same four inputs as the refined-type
        // factory. The checks run in order: TypeParameterDescriptor, then ClassDescriptor, then
        // TypeAliasDescriptor. Only when none applies must the constructor be an
        // IntersectionTypeConstructor; otherwise an IllegalStateException names both.
        @JvmStatic
        fun createScopedType(attributes: TypeAttributes, constructor: TypeConstructor, arguments: List<TypeProjection>, nullable: Boolean): SimpleType {
            // Shortcut: with no attributes, no arguments, non-nullable and a classifier present,
            // the classifier's own defaultType is returned and no scope is built.
            if (attributes.isEmpty() && arguments.isEmpty() && !nullable && constructor.declarationDescriptor != null) {
                val classifier = constructor.declarationDescriptor
                return classifier!!.defaultType
            }

            val classifier = constructor.declarationDescriptor
            val memberScope: MemberScope
            if (classifier is TypeParameterDescriptor) {
                memberScope = classifier.defaultType.memberScope
            } else if (classifier is ClassDescriptor) {
                // The module from DescriptorUtilsKt.getModule is asked for
                // getCapability(REFINER_CAPABILITY) before either scope lookup.
                val module = DescriptorUtilsKt.getModule(classifier)
                module.getCapability(KotlinTypeRefinerKt.getREFINER_CAPABILITY())
                // Without arguments, getRefinedUnsubstitutedMemberScopeIfPossible with
                // KotlinTypeRefiner.Default.INSTANCE tries the refined scope first, with the plain
                // unsubstituted scope as the fallback when it gives null. With arguments, a
                // substitution from TypeConstructorSubstitution.create is built, and
                // getRefinedMemberScopeIfPossible follows the same try-then-fallback order.
                memberScope = if (arguments.isEmpty()) {
                    ModuleAwareClassDescriptorKt.getRefinedUnsubstitutedMemberScopeIfPossible(classifier, KotlinTypeRefiner.Default.INSTANCE)
                } else {
                    val substitution = TypeConstructorSubstitution.create(constructor, arguments)
                    ModuleAwareClassDescriptorKt.getRefinedMemberScopeIfPossible(classifier, substitution, KotlinTypeRefiner.Default.INSTANCE)
                }
            } else if (classifier is TypeAliasDescriptor) {
                // A TypeAliasDescriptor classifier gets an ErrorUtils.createErrorScope scope of
                // kind SCOPE_FOR_ABBREVIATION_TYPE, with its name.toString() as the only argument.
                memberScope = ErrorUtils.createErrorScope(ErrorScopeKind.SCOPE_FOR_ABBREVIATION_TYPE, true, *arrayOf(classifier.name.toString()))
            } else {
                if (constructor !is IntersectionTypeConstructor) {
                    throw IllegalStateException("Unsupported classifier: $classifier for constructor: $constructor")
                }
                memberScope = TypeIntersectionScope.create("member scope for intersection type", constructor.supertypes)
            }

            return createTypeWithScope(
                attributes,
                constructor,
                arguments,
                nullable,
                memberScope,
                { refiner: KotlinTypeRefiner -> constructor.refine(refiner)?.let { refined -> KotlinTypeFactory.simpleType(attributes, refined, arguments, nullable, refiner) } }
            )
        }

        // Works like createTypeWithScope but builds its own refined-type factory lambda, which
        // also receives memberScope. With empty attributes the bare type from
        // simpleTypeWithNonTrivialMemberScope is returned; otherwise replaceAttributes wraps it
        // together with them.
        @JvmStatic
        fun createLazyType(memberScope: MemberScope, attributes: TypeAttributes, constructor: TypeConstructor, arguments: List<TypeProjection>, nullable: Boolean): SimpleType {
            val type = KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(ReflectCompanions.emptyAttributes(), constructor, arguments, nullable, memberScope) { refiner -> constructor.refine(refiner)?.let { refined -> createLazyType(memberScope, attributes, refined, arguments, nullable) } }
            if (attributes.isEmpty()) {
                return type
            }
            return type.replaceAttributes(attributes)
        }

        // The refinedTypeFactory is handed to simpleTypeWithNonTrivialMemberScope unchanged.
        // Attribute wrapping follows the same rule as createLazyType, so an empty attribute set
        // never reaches replaceAttributes.
        @JvmStatic
        fun createTypeWithScope(
            attributes: TypeAttributes,
            constructor: TypeConstructor,
            arguments: List<TypeProjection>,
            nullable: Boolean,
            memberScope: MemberScope,
            refinedTypeFactory: (KotlinTypeRefiner) -> SimpleType?
        ): SimpleType {
            val type = KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(ReflectCompanions.emptyAttributes(), constructor, arguments, nullable, memberScope, refinedTypeFactory)
            if (attributes.isEmpty()) {
                return type
            }
            return type.replaceAttributes(attributes)
        }

        // Emits one clickable element holding label under the startRestartGroup group id, with tag
        // attached through FocusTags.tag. The body runs only when composer.shouldExecute allows
        // it; otherwise composer.skipToGroupEnd runs. Either way, an ActionButtonRestart with the
        // same arguments is stored on the scope from composer.endRestartGroup(), when there is
        // one.
        @JvmStatic
        fun DrawActionButton(
            label: String,
            tag: String,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-75242944)
            // dirty merges the caller's bits with one flag per argument: 4 or 2 for label from
            // composer.changed, and 256 or 128 for onClick from composer.changedInstance. Example:
            // changed 48 with neither argument changed gives 48 | 2 | 128 = 178, and
            // 178 & 0x93 = 146, so shouldExecute's first argument is false. If label changed
            // instead, 180 & 0x93 = 144 and it is true.
            val dirty = changed or
                (if (composer.changed(label)) 4 else 2) or
                (if (composer.changedInstance(onClick)) 256 else 128)

            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // A non-null ComposeValues.LocalLayoutGuard local sends control to
                // ComposeCalls.invalidApplier() and returns early, skipping both the body and the
                // scope update at the end.
                if (composer.consume(ComposeValues.LocalLayoutGuard) != null) {
                    ComposeCalls.invalidApplier()
                    return
                }
                composer.startReplaceGroup(410530067)
                composer.endReplaceGroup()
                val shaped = BackgroundKt.background(Elements.clip(SizeKt.height(SizeKt.fillMaxWidth(Modifier, 1.0f), 56.0f), RoundedCornerShapeKt.RoundedCornerShape(16.0f)), SkinsUi.buttonColor(composer), null)
                // (dirty & 0x380) == 256 holds only when onClick's flag is 256, meaning
                // composer.changedInstance reported it. Both cached wrappers are then rebuilt, so
                // neither keeps an older onClick.
                val onClickChanged = (dirty and 0x380) == 256
                var clickAction = composer.rememberedValue()
                val empty = Composer.Empty
                if (onClickChanged || clickAction === empty) {
                    // ClickCallback gets index 17 here and 18 for the semantics wrapper below, and
                    // each is kept in its own slot.
                    clickAction = ClickCallback(onClick, 17)
                    composer.updateRememberedValue(clickAction)
                }
                val clickable = ClickableKt.clickable(shaped, true, null, null, clickAction as () -> Unit)
                var semanticsAction = composer.rememberedValue()
                if (onClickChanged || semanticsAction === empty) {
                    semanticsAction = ClickCallback(onClick, 18)
                    composer.updateRememberedValue(semanticsAction)
                }
                val modifier = PaddingKt.padding(FocusTags.tag(clickable, tag, null, semanticsAction as () -> Unit, null, null, null, 122), 6.0f, 0.0f)
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = LayoutNodes.Constructor
                // Between composer.startReusableNode() and the closing composer.endNode(),
                // composer.inserting decides whether createNode(factory) or useNode() runs.
                // LayoutNodes.set then stores the measure policy, locals, key hash and modifier
                // under the LayoutNodes.SetMeasurePolicy, SetResolvedCompositionLocals,
                // SetCompositeKeyHash and SetModifier keys. The same sequence recurs in every
                // layout block in this file.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                LayoutNodes.set(composer, measurePolicy, LayoutNodes.SetMeasurePolicy)
                LayoutNodes.set(composer, locals, LayoutNodes.SetResolvedCompositionLocals)
                LayoutNodes.set(composer, keyHash, LayoutNodes.SetCompositeKeyHash)
                LayoutNodes.reconcile(composer, LayoutNodes.ApplyOnDeactivatedNodeAssertion)
                LayoutNodes.set(composer, materialized, LayoutNodes.SetModifier)
                // label's bits (dirty & 0xe), merged with the fixed 0x186180, form TextKt.Text's
                // change mask.
                TextKt.Text(label, null, ComposeValues.WHITE, ComposeValues.sp(16), FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    (dirty and 0xe) or 0x186180, 0, 262058)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ActionButtonRestart(label, tag, onClick, changed, 1))
            }
        }

        // Draws the voice-language card for the game given by serial and crc. It keeps five state
        // slots: assets present, Japanese enabled, installing, progress and message.
        // VoiceAssetCheck runs through ComposeCalls.launchedEffect keyed on serial and crc, and
        // the install button fires a rememberLauncherForActivityResult launcher that ends in
        // VoiceInstallResult. Everything except the two fixed notes depends on isUsaRelease.
        @JvmStatic
        fun VoiceLanguageSettings(
            serial: String,
            crc: String,
            canInstall: Boolean,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1600905735)
            // Each argument's flag is computed only when the caller left its bits clear: serial
            // uses bits 6 with 4 or 2, crc uses 0x30 with 32 or 16, and canInstall uses 0x180 with
            // 256 or 128. Bits the caller already supplied are kept as given.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(serial)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(crc)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(canInstall)) 256 else 128)
            }

            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
                val empty = Composer.Empty
                var cached = composer.rememberedValue()
                if (cached === empty) {
                    cached = ComposeCalls.coroutineScope(composer)
                    composer.updateRememberedValue(cached)
                }
                val coroutineScope = cached as CoroutineScope
                // Only the original USA release can take the Japanese voice pack.
                val isUsaRelease = serial == "SLUS-21621" && crc.equals("94A82AAA", ignoreCase = true)
                // Values 4 and 32 mean composer.changed reported serial or crc as changed. Either
                // one resets the installed and Japanese slots, so a new game never shows the
                // previous game's values.
                val serialChanged = (dirty and 0xe) == 4
                val crcChanged = (dirty and 0x70) == 32

                var installedCache = composer.rememberedValue()
                if (serialChanged || crcChanged || installedCache === empty) {
                    // Starts as null. The status line reads null as Checking installed assets...,
                    // and null disables the install button, and also the switch unless Japanese is
                    // already on.
                    installedCache = mutableStateOf<Any?>(null)
                    composer.updateRememberedValue(installedCache)
                }
                val assetsInstalled = installedCache as MutableState<Any?>

                var japaneseCache = composer.rememberedValue()
                if (serialChanged || crcChanged || japaneseCache === empty) {
                    // The initial value comes from the private voice preferences key japanese,
                    // default false. It is forced to false for any game that is not the accepted
                    // release.
                    japaneseCache = mutableStateOf<Any?>(
                        isUsaRelease && context.getSharedPreferences("persona.voice", 0).getBoolean("japanese", false)
                    )
                    composer.updateRememberedValue(japaneseCache)
                }
                val japaneseEnabled = japaneseCache as MutableState<Any?>

                // installing, progress and message are created once and are never reset by a
                // serial or crc change.
                var installingCache = composer.rememberedValue()
                if (installingCache === empty) {
                    installingCache = mutableStateOf<Any?>(false)
                    composer.updateRememberedValue(installingCache)
                }
                val installing = installingCache as MutableState<Any?>

                var progressCache = composer.rememberedValue()
                if (progressCache === empty) {
                    progressCache = mutableStateOf<Any?>(0)
                    composer.updateRememberedValue(progressCache)
                }
                val progress = progressCache as MutableState<Any?>

                var messageCache = composer.rememberedValue()
                if (messageCache === empty) {
                    messageCache = mutableStateOf<Any?>("")
                    composer.updateRememberedValue(messageCache)
                }
                val message = messageCache as MutableState<Any?>

                // VoiceAssetCheck is rebuilt when assetsInstalled, isUsaRelease or context
                // changes. ComposeCalls.launchedEffect receives it together with serial and crc.
                val checkChanged = composer.changed(assetsInstalled) or composer.changed(isUsaRelease) or composer.changedInstance(context)
                var assetCheck = composer.rememberedValue()
                if (checkChanged || assetCheck === empty) {
                    assetCheck = VoiceAssetCheck(isUsaRelease, context, assetsInstalled, null, 1)
                    composer.updateRememberedValue(assetCheck)
                }
                ComposeCalls.launchedEffect(serial, crc, assetCheck as suspend CoroutineScope.() -> Unit, composer)

                val contract = ActivityResultContracts.OpenDocument()
                // The result callback also captures canInstall; (dirty & 0x380) == 256 means
                // canInstall changed, which rebuilds it.
                val resultChanged = composer.changed(isUsaRelease) or ((dirty and 0x380) == 256) or
                    composer.changedInstance(coroutineScope) or composer.changedInstance(context) or composer.changed(assetsInstalled)
                var resultCallback = composer.rememberedValue()
                if (resultChanged || resultCallback === empty) {
                    resultCallback = VoiceInstallResult(
                        isUsaRelease, canInstall, coroutineScope, installing, progress, message, context, assetsInstalled, 1
                    )
                    composer.updateRememberedValue(resultCallback)
                }
                val launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, resultCallback as (Any?) -> Unit, composer, 0)

                val base = Modifier
                val cardModifier = PaddingKt.padding(BackgroundKt.background(SizeKt.fillMaxWidth(base, 1.0f), ComposeValues.color(4279252567L), RoundedCornerShapeKt.RoundedCornerShape(12.0f)), 12.0f)
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(8.0f), Alignment.Start, composer, 6)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(cardModifier)
                val factory = LayoutNodes.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = LayoutNodes.SetMeasurePolicy
                LayoutNodes.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = LayoutNodes.SetResolvedCompositionLocals
                LayoutNodes.set(composer, locals, setLocals)
                val setKeyHash = LayoutNodes.SetCompositeKeyHash
                LayoutNodes.set(composer, keyHash, setKeyHash)
                val setReusable = LayoutNodes.ApplyOnDeactivatedNodeAssertion
                LayoutNodes.reconcile(composer, setReusable)
                val setModifier = LayoutNodes.SetModifier
                LayoutNodes.set(composer, materialized, setModifier)

                val headerColor = ComposeValues.color(4285849599L)
                val headerWeight = FontWeight.Bold
                TextKt.Text("VOICE LANGUAGE", null, headerColor, ComposeValues.sp(16), headerWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058)
                TextKt.Text(if (japaneseEnabled.value as Boolean) "Japanese - Undub v1.2" else "English - Original", null,
                    ComposeValues.color(4293260799L), ComposeValues.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122)

                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.start, verticalAlignment, composer, 48)
                val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                LayoutNodes.set(composer, rowPolicy, setMeasurePolicy)
                LayoutNodes.set(composer, rowLocals, setLocals)
                LayoutNodes.setKeyHash(composer, rowKeyHash)
                TextKt.Text("Japanese voices", SkinsUi.setModifierAndWeight(composer, rowModifier, setModifier, 1.0f, true), ComposeValues.color(4293260799L), 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262136)
                val checked = japaneseEnabled.value as Boolean
                // The switch is usable only for the accepted release, with canInstall, while not
                // installing, and when assets are present or Japanese is already on. So Japanese
                // can still be switched off after the assets disappear. Example: assets false,
                // Japanese true and not installing gives an enabled switch.
                val switchEnabled = isUsaRelease && canInstall && !(installing.value as Boolean) &&
                    (assetsInstalled.value == true || japaneseEnabled.value as Boolean)
                val toggleChanged = composer.changed(japaneseEnabled) or composer.changedInstance(context)
                var toggle = composer.rememberedValue()
                if (toggleChanged || toggle === empty) {
                    toggle = VoiceToggle(0, context, japaneseEnabled)
                    composer.updateRememberedValue(toggle)
                }
                SwitchKt.Switch(checked, toggle as (Boolean) -> Unit, Modifier, null, switchEnabled, null, null, composer, 0, 108)
                composer.endNode()

                // Install is enabled only when assetsInstalled is exactly false; null while
                // checking and true both disable it.
                val installEnabled = isUsaRelease && canInstall && !(installing.value as Boolean) &&
                    assetsInstalled.value == false
                val launcherChanged = composer.changedInstance(launcher)
                var launch = composer.rememberedValue()
                if (launcherChanged || launch === empty) {
                    launch = MimeTypeLauncher(launcher, 19)
                    composer.updateRememberedValue(launch)
                }
                ButtonKt.Button(launch as () -> Unit, Modifier, installEnabled, null, null, null, null, null,
                    ComposeCalls.composableLambda(1371004852, VoiceProgressContent(installing, 7), composer), composer, 805306368, 506)

                // Status priority: wrong release first, then progress out of 506, then assets
                // present, then null meaning still checking, then missing. Example: installing
                // with progress 150 shows 150 / 506 files.
                val status = if (!isUsaRelease) {
                    "Original USA release required."
                } else if (installing.value as Boolean) {
                    "${(progress.value as Number).toInt()} / 506 files"
                } else if (assetsInstalled.value == true) {
                    "Japanese assets detected."
                } else if (assetsInstalled.value == null) {
                    "Checking installed assets..."
                } else {
                    "Japanese assets not installed."
                }
                TextKt.Text(status, null, ComposeValues.color(4290371566L), ComposeValues.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24960, 0, 262122)

                // Each branch opens its own startReplaceGroup group id before the shared
                // endReplaceGroup() closes it, so the message line exists only for a non-empty
                // message.
                if ((message.value as String).length > 0) {
                    composer.startReplaceGroup(-1512297631)
                    TextKt.Text(message.value as String, null, ComposeValues.color(4285849599L), ComposeValues.sp(12), null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 24960, 0, 262122)
                } else {
                    composer.startReplaceGroup(-1545044047)
                }
                composer.endReplaceGroup()
                TextKt.Text("Fresh boot required. Load through the in-game memory card, not an old emulator save state.", null,
                    ComposeValues.color(4294951781L), ComposeValues.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122)
                TextKt.Text("Compatible with HD Overhaul and the three built-in patches. External PNACH must remain disabled. Fresh boot required.",
                    null, ComposeValues.color(4287871958L), ComposeValues.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0,
                    262122)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(VoiceSettingsRestart(serial, crc, canInstall, changed, 2))
            }
        }

        // Accepts three shapes. Upper equals lower once every ? is removed, upper is lower plus a
        // trailing ?, or upper is lower in parentheses followed by ?. Examples: (T, T?) and (T,
        // (T)?) are true. (Map<K, V>, Map<K?, V>?) is also true under the first rule, because
        // every question mark is stripped. (T, U?) is false.
        @JvmStatic
        fun matchesNullableType(lower: String, upper: String): Boolean {
            return lower == upper.replace("?", "") ||
                (upper.endsWith("?") && "$lower?" == upper) ||
                "($lower)?" == upper
        }

        // Each Long carries two Float bit patterns: x in the high 32 bits and y in the low 32
        // bits. The result runs from (left, top) to (left + width, top + height). Example: offset
        // (10, 20) and size (30, 40) give 10, 20, 40, 60.
        @JvmStatic
        fun unpackRect(offset: Long, size: Long): Rect {
            val left = Float.fromBits((offset shr 32).toInt())
            // toInt keeps only the low 32 bits, which isolates the second float.
            val top = Float.fromBits(offset.toInt())

            return Rect(
                left,
                top,
                left + Float.fromBits((size shr 32).toInt()),
                top + Float.fromBits(size.toInt())
            )
        }

        // Reads two bytes little-endian as an unsigned value from 0 to 65535; the & 0xFF masks
        // stop sign extension. Example: bytes 0x34 and 0x12 give 0x1234, which is 4660. offset + 1
        // must be inside the array or indexing throws.
        @JvmStatic
        fun readShortLE(offset: Int, bytes: ByteArray): Int {
            return (bytes[offset].toInt() and 0xFF) or
                ((bytes[offset + 1].toInt() and 0xFF) shl 8)
        }

        // Same scheme over four bytes. The top byte lands in the sign bit, so 0x00, 0x00, 0x00,
        // 0x80 reads as Int.MIN_VALUE. Example: 0x78, 0x56, 0x34, 0x12 gives 0x12345678.
        @JvmStatic
        fun readIntLE(offset: Int, bytes: ByteArray): Int {
            return (bytes[offset].toInt() and 0xFF) or
                ((bytes[offset + 1].toInt() and 0xFF) shl 8) or
                ((bytes[offset + 2].toInt() and 0xFF) shl 16) or
                ((bytes[offset + 3].toInt() and 0xFF) shl 24)
        }

        // Draws one downloadable skin as a row with three parts: a box holding the thumbnail when
        // present, a column with the title and a details line, and a button whose colour and label
        // follow installing. The whole row is clickable through onDownload but disabled while
        // installing. Like the other composables here, it ends by storing SkinListItemRestart on
        // the scope.
        @JvmStatic
        fun SkinListItem(
            skin: RemoteSkin,
            thumbnail: Bitmap?,
            installing: Boolean,
            onDownload: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val title = skin.title
            composer.startRestartGroup(69018302)
            // Flags per argument: skin 4 or 2 from changed, thumbnail 32 or 16 from
            // changedInstance, installing 256 or 128 from changed, and onDownload 2048 or 1024
            // from changedInstance. Masking with 0x493 and comparing against 1170 (0x492) lets
            // shouldExecute skip only when bit 1 is clear and all four report unchanged.
            val dirty = changed or
                (if (composer.changed(skin)) 4 else 2) or
                (if (composer.changedInstance(thumbnail)) 32 else 16) or
                (if (composer.changed(installing)) 256 else 128) or
                (if (composer.changedInstance(onDownload)) 2048 else 1024)

            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                if (composer.consume(ComposeValues.LocalLayoutGuard) != null) {
                    ComposeCalls.invalidApplier()
                    return
                }
                composer.startReplaceGroup(-1164816282)
                composer.endReplaceGroup()
                val base = Modifier
                val sized = SizeKt.height(SizeKt.fillMaxWidth(base, 1.0f), 84.0f)
                val enabled = !installing
                // 0x1c00 isolates onDownload's bits; 2048 means it changed, and then the cached
                // actions are rebuilt.
                val onDownloadChanged = (dirty and 0x1c00) == 2048
                var clickAction = composer.rememberedValue()
                val empty = Composer.Empty
                if (onDownloadChanged || clickAction === empty) {
                    clickAction = ClickCallback(onDownload, 19)
                    composer.updateRememberedValue(clickAction)
                }
                val clickable = ClickableKt.clickable(sized, enabled, null, null, clickAction as () -> Unit)
                val id = skin.id
                val imageCount = skin.imageCount
                val sizeBytes = skin.sizeBytes
                val author = skin.author
                val tag = "skin-dl-" + id
                var semanticsAction = composer.rememberedValue()
                // The semantics action also captures installing. It is rebuilt when installing's
                // bits equal 256, as well as when onDownload changes.
                if ((dirty and 0x380) == 256 || onDownloadChanged || semanticsAction === empty) {
                    semanticsAction = SkinDownloadClick(2, onDownload, installing)
                    composer.updateRememberedValue(semanticsAction)
                }
                val rowModifier = PaddingKt.padding(FocusTags.tag(clickable, tag, null, semanticsAction as () -> Unit, null, null, null, 122), 6.0f, 6.0f)
                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.start, verticalAlignment, composer, 48)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(rowModifier)
                val factory = LayoutNodes.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = LayoutNodes.SetMeasurePolicy
                LayoutNodes.set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = LayoutNodes.SetResolvedCompositionLocals
                LayoutNodes.set(composer, locals, setLocals)
                val setKeyHash = LayoutNodes.SetCompositeKeyHash
                LayoutNodes.set(composer, keyHash, setKeyHash)
                val setReusable = LayoutNodes.ApplyOnDeactivatedNodeAssertion
                LayoutNodes.reconcile(composer, setReusable)
                val setModifier = LayoutNodes.SetModifier
                LayoutNodes.set(composer, materialized, setModifier)

                val thumbnailShape = Elements.clip(SizeKt.height(SizeKt.width(base, 128.0f), 64.0f), RoundedCornerShapeKt.RoundedCornerShape(10.0f))
                val thumbnailColor = ComposeValues.color(587202559)
                val rectangle = RectangleShape
                val thumbnailModifier = BackgroundKt.background(thumbnailShape, thumbnailColor, rectangle)
                val center = Alignment.Center
                val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(thumbnailModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                LayoutNodes.set(composer, boxPolicy, setMeasurePolicy)
                LayoutNodes.set(composer, boxLocals, setLocals)
                LayoutNodes.setKeyHash(composer, boxKeyHash)
                LayoutNodes.set(composer, boxModifier, setModifier)
                if (thumbnail != null) {
                    composer.startReplaceGroup(-382282492)
                    // (dirty shr 3) & 0xe shifts thumbnail's 32 or 16 flag down to 4 or 2 for
                    // ImageKt.Image's change mask.
                    ImageKt.Image(thumbnail, title, SizeKt.fillMaxWidth(base, 1.0f), null, ContentScale.Crop, 0.0f, null, 0, composer, ((dirty shr 3) and 0xe) or 0x6180, 232)
                } else {
                    composer.startReplaceGroup(-396277318)
                }
                composer.endReplaceGroup()
                composer.endNode()

                addSpacer(composer, SizeKt.width(base, 10.0f))
                val weight = RowScopeInstance.INSTANCE.weight(Modifier, 1.0f, true)
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                LayoutNodes.set(composer, columnPolicy, setMeasurePolicy)
                LayoutNodes.set(composer, columnLocals, setLocals)
                LayoutNodes.setKeyHash(composer, columnKeyHash)
                LayoutNodes.set(composer, columnModifier, setModifier)
                val colors = ColorSchemeKt.getLocalColorScheme()
                TextKt.Text(title, null, (composer.consume(colors) as ColorScheme).onSurface, ComposeValues.sp(15), FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 1597440, 0, 262058)

                // The size is shown in mebibytes with one decimal using Locale.US, so the decimal
                // separator is always a dot.
                val megabytes = sizeBytes / 1024.0 / 1024.0
                val builder = StringBuilder()
                // Details are joined with spaced middle dots. The author is left out when blank or
                // equal to community in any case, and zero images or a zero size are left out too.
                // Example: author studio, 12 images and 3145728 bytes give studio  ·  12 images  ·
                // 3.0 MB. A skin with none of these shows no details line.
                if (!author.isBlank() && !author.equals("community", ignoreCase = true)) {
                    builder.append(author)
                }
                if (imageCount > 0) {
                    if (builder.length > 0) {
                        builder.append("  \u00b7  ")
                    }
                    builder.append("$imageCount images")
                }
                if (sizeBytes > 0L) {
                    if (builder.length > 0) {
                        builder.append("  \u00b7  ")
                    }
                    builder.append(String.format(Locale.US, "%.1f MB", megabytes))
                }
                val details = builder.toString()
                if (details.length > 0) {
                    composer.startReplaceGroup(-2041875590)
                    TextKt.Text(details, null, (composer.consume(colors) as ColorScheme).onSurfaceVariant, ComposeValues.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 24576, 0, 262122)
                } else {
                    composer.startReplaceGroup(-2057394934)
                }
                composer.endReplaceGroup()
                composer.endNode()

                addSpacer(composer, SizeKt.width(base, 8.0f))
                val buttonModifier = PaddingKt.padding(
                    BackgroundKt.background(Elements.clip(SizeKt.height(base, 44.0f), RoundedCornerShapeKt.RoundedCornerShape(14.0f)), if (installing) ComposeValues.color(587202559) else ComposeValues.color(861252351), rectangle),
                    14.0f, 0.0f
                )
                val buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                val buttonKeyHash = composer.compositeKeyHashCode.hashCode()
                val buttonLocals = composer.currentCompositionLocalMap
                val buttonMaterialized = composer.materialize(buttonModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                LayoutNodes.set(composer, buttonPolicy, setMeasurePolicy)
                LayoutNodes.set(composer, buttonLocals, setLocals)
                LayoutNodes.setKeyHash(composer, buttonKeyHash)
                LayoutNodes.set(composer, buttonMaterialized, setModifier)
                // The label text comes from Localization, and ensureLoaded is called before every
                // get in this file.
                val labelKey = if (installing) "skins.browse.installing" else "skins.browse.get"
                Translations.ensureLoaded()
                val label = Translations.get(labelKey)
                val labelColor: Long
                if (installing) {
                    composer.startReplaceGroup(-143732625)
                    labelColor = (composer.consume(colors) as ColorScheme).onSurfaceVariant
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-143731703)
                    composer.endReplaceGroup()
                    labelColor = ComposeValues.WHITE
                }
                TextKt.Text(label, null, labelColor, ComposeValues.sp(14), FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                    0, 262058)
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SkinListItemRestart(skin, thumbnail, installing, onDownload, changed))
            }
        }

        // Draws a selectable row: a circle marker and label whose colour and weight follow
        // selected, plus a delete box tagged tag-del when onDelete is non-null. Selection and
        // deletion each get a click wrapper and a semantics wrapper, cached per callback.
        @JvmStatic
        fun SkinOptionRow(
            label: String,
            selected: Boolean,
            tag: String,
            onSelect: () -> Unit,
            onDelete: (() -> Unit)?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1735074665)
            // Flags: label 4 or 2, selected 32 or 16, tag 256 or 128 (only when the caller left
            // 0x180 clear), onSelect 2048 or 1024, and onDelete 16384 or 8192 (only when 0x6000 is
            // clear). The skip test masks with 0x2493 and compares against 9362.
            val partial = (if (composer.changed(label)) 4 else 2) or changed or (if (composer.changed(selected)) 32 else 16)
            var dirty = (if ((changed and 0x180) == 0) partial or (if (composer.changed(tag)) 256 else 128) else partial) or
                (if (composer.changedInstance(onSelect)) 2048 else 1024)
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDelete)) 16384 else 8192)
            }

            if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                if (composer.consume(ComposeValues.LocalLayoutGuard) != null) {
                    ComposeCalls.invalidApplier()
                    return
                }
                composer.startReplaceGroup(322340323)
                composer.endReplaceGroup()
                val base = Modifier
                val sized = SizeKt.height(SizeKt.fillMaxWidth(base, 1.0f), 64.0f)
                val onSelectChanged = (dirty and 0x1c00) == 2048
                var clickAction = composer.rememberedValue()
                val empty = Composer.Empty
                if (onSelectChanged || clickAction === empty) {
                    clickAction = ClickCallback(onSelect, 20)
                    composer.updateRememberedValue(clickAction)
                }
                val clickable = ClickableKt.clickable(sized, true, null, null, clickAction as () -> Unit)
                var semanticsAction = composer.rememberedValue()
                if (onSelectChanged || semanticsAction === empty) {
                    semanticsAction = ClickCallback(onSelect, 21)
                    composer.updateRememberedValue(semanticsAction)
                }
                val rowModifier = PaddingKt.padding(FocusTags.tag(clickable, tag, null, semanticsAction as () -> Unit, null, null, null, 122), 6.0f, 0.0f)
                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.start, verticalAlignment, composer, 48)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(rowModifier)
                val factory = LayoutNodes.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = LayoutNodes.SetMeasurePolicy
                LayoutNodes.set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = LayoutNodes.SetResolvedCompositionLocals
                LayoutNodes.set(composer, locals, setLocals)
                val setKeyHash = LayoutNodes.SetCompositeKeyHash
                LayoutNodes.set(composer, keyHash, setKeyHash)
                val setReusable = LayoutNodes.ApplyOnDeactivatedNodeAssertion
                LayoutNodes.reconcile(composer, setReusable)
                val setModifier = LayoutNodes.SetModifier
                LayoutNodes.set(composer, materialized, setModifier)

                // A filled circle marks the selected row and a hollow one the others, placed
                // before the label.
                val text = (if (selected) "\u25cf " else "\u25cb ") + label
                val textColor: Long
                if (selected) {
                    composer.startReplaceGroup(337626586)
                    textColor = (composer.consume(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).primary
                } else {
                    composer.startReplaceGroup(337627836)
                    textColor = (composer.consume(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).onSurface
                }
                composer.endReplaceGroup()
                val fontSize = ComposeValues.sp(16)
                val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                TextKt.Text(text, RowScopeInstance.INSTANCE.weight(Modifier, 1.0f, true), textColor, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 262056)

                // When onDelete is null the delete box is not emitted at all; the built-in row
                // relies on this.
                if (onDelete != null) {
                    composer.startReplaceGroup(1876750100)
                    addSpacer(composer, SizeKt.width(base, 8.0f))
                    val deleteShape = BackgroundKt.background(Elements.clip(SizeKt.height(base, 48.0f), RoundedCornerShapeKt.RoundedCornerShape(14.0f)), ComposeValues.color(872371541), RectangleShape)
                    val onDeleteChanged = (dirty and 0xe000) == 16384
                    var deleteAction = composer.rememberedValue()
                    if (onDeleteChanged || deleteAction === empty) {
                        deleteAction = ClickCallback(onDelete, 22)
                        composer.updateRememberedValue(deleteAction)
                    }
                    val deleteClickable = ClickableKt.clickable(deleteShape, true, null, null, deleteAction as () -> Unit)
                    val deleteTag = tag + "-del"
                    var deleteSemantics = composer.rememberedValue()
                    if (onDeleteChanged || deleteSemantics === empty) {
                        deleteSemantics = ClickCallback(onDelete, 23)
                        composer.updateRememberedValue(deleteSemantics)
                    }
                    val deleteModifier = PaddingKt.padding(FocusTags.tag(deleteClickable, deleteTag, null, deleteSemantics as () -> Unit, null, null, null, 122), 10.0f, 0.0f)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materialize(deleteModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    LayoutNodes.set(composer, boxPolicy, setMeasurePolicy)
                    LayoutNodes.set(composer, boxLocals, setLocals)
                    LayoutNodes.setKeyHash(composer, boxKeyHash)
                    LayoutNodes.set(composer, boxModifier, setModifier)
                    Translations.ensureLoaded()
                    TextKt.Text(Translations.get("action.delete"), null, ComposeValues.color(4294936712L), ComposeValues.sp(14), FontWeight.Bold, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 1597824, 0, 262058)
                    composer.endNode()
                } else {
                    composer.startReplaceGroup(1858137359)
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SkinOptionRowRestart(label, selected, tag, onSelect, onDelete, changed))
            }
        }

        // Turns a manifest name into a File under directory, or throws. Each slash-separated
        // segment must be non-empty. It must not be . or .., and must not contain a backslash, a
        // colon or any character below space. The whole path must be the ELF name or start with
        // DATA/ or BTL/. Examples: DATA/A.BIN passes, DATA//A.BIN fails on its empty segment, and
        // DATA/../X fails on .., while SOUND/A fails the prefix test.
        @JvmStatic
        fun resolveSafeChildFile(directory: File, relativePath: String): File {
            val segments = relativePath.split("/")
            for (segment in segments) {
                val unsafeSegment = segment.isEmpty() ||
                    segment == "." ||
                    segment == ".." ||
                    segment.contains('\\') ||
                    segment.contains(':') ||
                    segment.any { it < ' ' }
                if (unsafeSegment) {
                    error("Unsafe Undub filename.")
                }
            }

            if (relativePath != "SLUS_216.21.ELF" &&
                !relativePath.startsWith("DATA/") &&
                !relativePath.startsWith("BTL/")
            ) {
                error("Unexpected Undub asset path.")
            }

            // The manifest lists the ELF in upper case; it is stored with a lower-case extension.
            val nativeRelativePath = if (relativePath == "SLUS_216.21.ELF") {
                "SLUS_216.21.elf"
            } else {
                relativePath
            }
            // The prefix test compares against directory.path, so directory must already be
            // canonical; importUndubZip passes a canonical staging folder. Because canonicalFile
            // resolves symbolic links, a linked component that leads outside directory fails here.
            val output = File(directory, nativeRelativePath).canonicalFile
            if (!output.path.startsWith(directory.path + File.separator)) {
                error("Undub path escapes staging directory.")
            }

            return output
        }

        // Builds the skins screen. It lists local skin folders, offers folder and ZIP import
        // launchers, toggles a remote list with thumbnails, and shows a per-game switch while a
        // game runs. The revision counter is passed to the import, selection and deletion actions,
        // and a change in it re-reads the local list, the per-game flag and the active skin.
        // skinScope carries the game serial into every selection action when a per-game skin
        // exists.
        @JvmStatic
        fun SkinsScreen(
            state: MutableState<Any?>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1589427936)
            // Only bit 1 of changed reaches shouldExecute, as both its first argument and the
            // may-run flag.
            val force = changed and 1
            if (composer.shouldExecute(force != 0, force)) {
                val context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
                val empty = Composer.Empty
                var cached = composer.rememberedValue()
                if (cached === empty) {
                    cached = ComposeCalls.coroutineScope(composer)
                    composer.updateRememberedValue(cached)
                }
                val coroutineScope = cached as CoroutineScope
                SkinsUi.NavigationHandler(SkinsUi.rememberNavigation(composer), composer, 0)

                var revisionCache = composer.rememberedValue()
                if (revisionCache === empty) {
                    revisionCache = mutableIntStateOf(0)
                    composer.updateRememberedValue(revisionCache)
                }
                val revision = revisionCache as MutableIntState

                var importingCache = composer.rememberedValue()
                if (importingCache === empty) {
                    importingCache = mutableStateOf<Any?>(false)
                    composer.updateRememberedValue(importingCache)
                }
                val importing = importingCache as MutableState<Any?>

                var statusCache = composer.rememberedValue()
                if (statusCache === empty) {
                    statusCache = mutableStateOf<Any?>(null)
                    composer.updateRememberedValue(statusCache)
                }
                val status = statusCache as MutableState<Any?>

                // composer.changed(revision.intValue) reports whether the counter moved since the
                // last pass; if it did, the folder scan below runs again.
                val revisionChanged = composer.changed(revision.intValue)
                var skinsCache = composer.rememberedValue()
                val noSkins = emptyList<Any?>()
                if (revisionChanged || skinsCache === empty) {
                    SkinStore.ensureDirectories(context)
                    // Folders come from SkinFileFilter(3) and the images inside each from
                    // SkinFileFilter(4). A null listing means no skins, and folders with zero
                    // images are left out.
                    val directories = SkinStore.skinsDirectory(context).listFiles(SkinFileFilter(3))
                    if (directories == null) {
                        skinsCache = noSkins
                    } else {
                        val found = ArrayList<LocalSkin>()
                        for (directory in directories) {
                            val images = directory.listFiles(SkinFileFilter(4))
                            val imageCount = images?.size ?: 0
                            val skin = if (imageCount == 0) {
                                null
                            } else {
                                // The id is the folder name. The shown name turns underscores into
                                // spaces and trims, so my_skin_ becomes my skin.
                                LocalSkin(directory.name, directory.name.replace('_', ' ').trim(), imageCount)
                            }
                            if (skin != null) {
                                found.add(skin)
                            }
                        }
                        // Sorted with the compareBy(String.CASE_INSENSITIVE_ORDER) comparator on
                        // name before being cached.
                        skinsCache = found.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
                    }
                    composer.updateRememberedValue(skinsCache)
                }
                val localSkins = skinsCache as List<LocalSkin>

                var browsingCache = composer.rememberedValue()
                if (browsingCache === empty) {
                    browsingCache = mutableStateOf<Any?>(false)
                    composer.updateRememberedValue(browsingCache)
                }
                val browsing = browsingCache as MutableState<Any?>

                var loadingCache = composer.rememberedValue()
                if (loadingCache === empty) {
                    loadingCache = mutableStateOf<Any?>(false)
                    composer.updateRememberedValue(loadingCache)
                }
                val loading = loadingCache as MutableState<Any?>

                var remoteCache = composer.rememberedValue()
                if (remoteCache === empty) {
                    remoteCache = mutableStateOf<Any?>(null)
                    composer.updateRememberedValue(remoteCache)
                }
                val remoteSkins = remoteCache as MutableState<Any?>

                var downloadingCache = composer.rememberedValue()
                if (downloadingCache === empty) {
                    downloadingCache = mutableStateOf<Any?>(null)
                    composer.updateRememberedValue(downloadingCache)
                }
                val downloadingId = downloadingCache as MutableState<Any?>

                var thumbnailsCache = composer.rememberedValue()
                if (thumbnailsCache === empty) {
                    thumbnailsCache = SnapshotStateMap<Any?, Any?>()
                    composer.updateRememberedValue(thumbnailsCache)
                }
                val thumbnails = thumbnailsCache as SnapshotStateMap<Any?, Any?>

                val remoteValue = remoteSkins.value
                val contextChanged = composer.changedInstance(context)
                var thumbnailLoader = composer.rememberedValue()
                if (contextChanged || thumbnailLoader === empty) {
                    thumbnailLoader = SkinThumbnailLoader(remoteSkins, thumbnails, context, null, 12)
                    composer.updateRememberedValue(thumbnailLoader)
                }
                // The current remote list value is passed to ComposeCalls.launchedEffect along
                // with the cached SkinThumbnailLoader.
                ComposeCalls.launchedEffect(remoteValue, thumbnailLoader as suspend CoroutineScope.() -> Unit, composer)

                // A blank serial counts as no game, so inGame needs both the Game screen and a
                // non-empty serial.
                var gameSerial = AppStartup.currentSerial.value as String?
                if (gameSerial == null || gameSerial.length <= 0) {
                    gameSerial = null
                }
                val inGame = AppStartup.currentKind.value == GameKind.Game && gameSerial != null

                val perGameChanged = composer.changed(revision.intValue) or composer.changed(gameSerial)
                var perGameCache = composer.rememberedValue()
                if (perGameChanged || perGameCache === empty) {
                    // True only in game, and only when preferences contain skin.active.game.
                    // followed by the serial. It is recomputed when the revision or the serial
                    // changes.
                    val hasPerGameSkin = if (inGame) {
                        if (gameSerial != null) {
                            val serial = if (gameSerial.length > 0) gameSerial else null
                            if (serial != null) {
                                EmulatorApplication.preferences().contains("skin.active.game." + serial)
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                    perGameCache = hasPerGameSkin
                    composer.updateRememberedValue(perGameCache)
                }
                val perGameActive = perGameCache as Boolean
                // The serial is used only when a per-game skin exists; otherwise the value is
                // null. Every selection, import and download action below receives this value.
                val skinScope = if (perGameActive) gameSerial else null

                val currentRevision = revision.intValue
                val activeState = SkinStore.activeSkinState.value as String?
                val activeChanged = composer.changed(currentRevision) or composer.changed(skinScope) or composer.changed(activeState)
                // The active id is read again from SkinStore when the revision, skinScope or
                // SkinStore.activeSkinState changes.
                var activeCache = composer.rememberedValue()
                if (activeChanged || activeCache === empty) {
                    activeCache = SkinStore.activeSkinId(context, skinScope)
                    composer.updateRememberedValue(activeCache)
                }
                val activeSkin = activeCache as String?

                val folderContract = ActivityResultContracts.OpenDocumentTree()
                // Folder import pairs OpenDocumentTree with SkinImportResult index 0, and ZIP
                // import pairs OpenDocument with index 1. Both callbacks are rebuilt when the
                // coroutine scope, context or skinScope changes.
                val folderChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(context) or composer.changed(skinScope)
                var folderResult = composer.rememberedValue()
                if (folderChanged || folderResult === empty) {
                    folderResult = SkinImportResult(importing, status, coroutineScope, context, skinScope, revision, 0)
                    composer.updateRememberedValue(folderResult)
                }
                val folderLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(folderContract, folderResult as (Any?) -> Unit, composer, 0)

                val zipContract = ActivityResultContracts.OpenDocument()
                val zipChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(context) or composer.changed(skinScope)
                var zipResult = composer.rememberedValue()
                if (zipChanged || zipResult === empty) {
                    zipResult = SkinImportResult(importing, status, coroutineScope, context, skinScope, revision, 1)
                    composer.updateRememberedValue(zipResult)
                }
                val zipLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(zipContract, zipResult as (Any?) -> Unit, composer, 0)

                val base = Modifier
                val columnModifier = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f), 12.0f, 8.0f)
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.top, Alignment.Start, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val factory = LayoutNodes.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                LayoutNodes.set(composer, columnPolicy, LayoutNodes.SetMeasurePolicy)
                LayoutNodes.set(composer, locals, LayoutNodes.SetResolvedCompositionLocals)
                LayoutNodes.set(composer, keyHash, LayoutNodes.SetCompositeKeyHash)
                LayoutNodes.reconcile(composer, LayoutNodes.ApplyOnDeactivatedNodeAssertion)
                LayoutNodes.set(composer, materialized, LayoutNodes.SetModifier)

                Translations.ensureLoaded()
                val title = Translations.get("skins.title")
                val colors = ColorSchemeKt.getLocalColorScheme()
                TextKt.Text(title, null, (composer.consume(colors) as ColorScheme).onSurface, ComposeValues.sp(15), FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 1597440, 0, 262058)
                Translations.ensureLoaded()
                val description = Translations.get("skins.description")
                val descriptionColor = (composer.consume(colors) as ColorScheme).onSurfaceVariant
                val descriptionSize = ComposeValues.sp(14)
                TextKt.Text(description, PaddingKt.padding(base, 0.0f, 2.0f, 0.0f, 8.0f), descriptionColor, descriptionSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)

                Translations.ensureLoaded()
                val importFolderLabel = Translations.get("skins.importFolder")
                val folderLauncherChanged = composer.changedInstance(folderLauncher)
                var importFolder = composer.rememberedValue()
                if (folderLauncherChanged || importFolder === empty) {
                    importFolder = MimeTypeLauncher(folderLauncher, 28)
                    composer.updateRememberedValue(importFolder)
                }
                // Each button passes 48 as changed, the same fixed bits for every call.
                DrawActionButton(importFolderLabel, "skins-import-folder", importFolder as () -> Unit, composer, 48)

                val importZipLabel = Translations.resolveTagText(0, composer, "skins.importZip")
                val zipLauncherChanged = composer.changedInstance(zipLauncher)
                var importZip = composer.rememberedValue()
                if (zipLauncherChanged || importZip === empty) {
                    importZip = MimeTypeLauncher(zipLauncher, 29)
                    composer.updateRememberedValue(importZip)
                }
                DrawActionButton(importZipLabel, "skins-import-zip", importZip as () -> Unit, composer, 48)
                SkinsUi.divider(composer, 0)

                val browseGroup: Int
                val browseKey: String
                // The browse label switches between the show and hide keys, each under its own
                // group id passed to Translations.groupTextEnded.
                if (browsing.value as Boolean) {
                    browseGroup = -213174814
                    browseKey = "skins.browse.hide"
                } else {
                    browseGroup = -213173859
                    browseKey = "skins.browse"
                }
                val browseLabel = Translations.groupTextEnded(composer, browseGroup, browseKey, false)
                val scopeChanged = composer.changedInstance(coroutineScope)
                var browseToggle = composer.rememberedValue()
                if (scopeChanged || browseToggle === empty) {
                    browseToggle = SkinBrowseToggle(browsing, remoteSkins, loading, coroutineScope, status)
                    composer.updateRememberedValue(browseToggle)
                }
                DrawActionButton(browseLabel, "skins-browse", browseToggle as () -> Unit, composer, 48)

                if (browsing.value as Boolean) {
                    composer.startReplaceGroup(1982349043)
                    if (loading.value as Boolean) {
                        val loadingLabel = Translations.groupText(1982347617, composer, "skins.browse.loading")
                        val loadingColor = ComposeValues.color(4289383679L)
                        val loadingSize = ComposeValues.sp(15)
                        TextKt.Text(loadingLabel, PaddingKt.padding(base, 0.0f, 6.0f), loadingColor, loadingSize, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 25008, 0, 262120)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1974136120)
                        composer.endReplaceGroup()
                    }
                    // A null remote list is treated as empty. Each entry gets a SkinListItem that
                    // shows installing only when its id equals downloadingId.
                    val remote = remoteSkins.value as List<*>?
                    for (entry in (remote ?: noSkins)) {
                        val skin = entry as RemoteSkin
                        SkinsUi.divider(composer, 0)
                        val thumbnail = thumbnails.get(skin.id) as Bitmap?
                        val isDownloading = downloadingId.value == skin.id
                        val downloadChanged = composer.changed(skin) or composer.changedInstance(coroutineScope) or composer.changedInstance(context) or
                            composer.changed(skinScope)
                        var download = composer.rememberedValue()
                        if (downloadChanged || download === empty) {
                            // Cached per item and rebuilt when that skin, the coroutine scope, the
                            // context or skinScope changes.
                            download = SkinDownloadAction(downloadingId, skin, status, coroutineScope, context, skinScope, revision)
                            composer.updateRememberedValue(download)
                        }
                        SkinListItem(skin, thumbnail, isDownloading, download as () -> Unit, composer, 0)
                    }
                } else {
                    composer.startReplaceGroup(1974136120)
                }
                composer.endReplaceGroup()
                SkinsUi.divider(composer, 0)

                if (importing.value as Boolean) {
                    val importingLabel = Translations.groupText(1983855705, composer, "skins.importing")
                    val importingColor = ComposeValues.color(4289383679L)
                    val importingSize = ComposeValues.sp(15)
                    TextKt.Text(importingLabel, PaddingKt.padding(base, 0.0f, 4.0f), importingColor, importingSize, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 25008, 0, 262120)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1974136120)
                    composer.endReplaceGroup()
                }

                val statusText = status.value as String?
                if (statusText == null) {
                    composer.startReplaceGroup(1984035752)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1984035753)
                    val statusColor = ComposeValues.color(4289383679L)
                    val statusSize = ComposeValues.sp(14)
                    TextKt.Text(statusText, PaddingKt.padding(base, 0.0f, 2.0f), statusColor, statusSize, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 25008, 0, 262120)
                    composer.endReplaceGroup()
                }
                addSpacer(composer, SizeKt.height(base, 10.0f))

                if (inGame && gameSerial != null) {
                    val perGameLabel = Translations.groupText(1984413085, composer, "skins.perGame.label")
                    val perGameDescription = Translations.get("skins.perGame.description")
                    val toggleChanged = composer.changedInstance(context) or composer.changed(gameSerial)
                    var perGameToggle = composer.rememberedValue()
                    if (toggleChanged || perGameToggle === empty) {
                        perGameToggle = PerGameSkinToggle(context, gameSerial, revision, 16)
                        composer.updateRememberedValue(perGameToggle)
                    }
                    SkinsUi.SwitchRow(perGameLabel, perGameActive, perGameDescription, null, null, perGameToggle as (Boolean) -> Unit,
                        composer, 0, 24)
                    SkinsUi.divider(composer, 0)
                } else {
                    composer.startReplaceGroup(1974136120)
                }
                composer.endReplaceGroup()

                val activeGroup: Int
                val activeKey: String
                if (perGameActive) {
                    activeGroup = -213052410
                    activeKey = "skins.activeSkin.game"
                } else {
                    activeGroup = -213051327
                    activeKey = "skins.activeSkin"
                }
                val activeLabel = Translations.groupTextEnded(composer, activeGroup, activeKey, false)
                val activeColor = (composer.consume(ColorSchemeKt.getLocalColorScheme()) as ColorScheme).onSurface
                val activeSize = ComposeValues.sp(16)
                val activeWeight = FontWeight.SemiBold
                TextKt.Text(activeLabel, PaddingKt.padding(base, 0.0f, 0.0f, 0.0f, 4.0f), activeColor, activeSize, activeWeight, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056)

                Translations.ensureLoaded()
                val builtinLabel = Translations.get("skins.builtinDefault")
                // The built-in row is selected when no active skin id is stored, and it has no
                // delete action.
                val builtinSelected = activeSkin == null
                val builtinChanged = composer.changedInstance(context) or composer.changed(skinScope)
                var selectBuiltin = composer.rememberedValue()
                if (builtinChanged || selectBuiltin === empty) {
                    selectBuiltin = SkinAction(context, skinScope, revision, 29)
                    composer.updateRememberedValue(selectBuiltin)
                }
                // changed 24960 is 0x6180, which sets both the tag bits 0x180 and the onDelete
                // bits 0x6000. SkinOptionRow therefore uses those flags as given and does not ask
                // the composer for them.
                SkinOptionRow(builtinLabel, builtinSelected, "skin-builtin", selectBuiltin as () -> Unit, null, composer, 24960)
                composer.startReplaceGroup(-213035038)
                SkinStore.builtinSkins
                composer.endReplaceGroup()

                composer.startReplaceGroup(-213022596)
                for (skin in localSkins) {
                    SkinsUi.divider(composer, 0)
                    val name = skin.name
                    val id = skin.id
                    // Example label: a skin named my skin with 12 images shows my skin  ·  12
                    // images. The row is active when its id equals the stored active id.
                    val rowLabel = name + "  \u00b7  " + skin.imageCount + " images"
                    val isActive = activeSkin == id
                    val rowTag = "skin-" + id
                    val selectChanged = composer.changedInstance(context) or composer.changed(skin) or composer.changed(skinScope)
                    var select = composer.rememberedValue()
                    if (selectChanged || select === empty) {
                        select = LocalSkinSelect(context, skin, skinScope, revision, 14)
                        composer.updateRememberedValue(select)
                    }
                    val onSelect = select as () -> Unit
                    val deleteChanged = composer.changedInstance(context) or composer.changed(skin)
                    var delete = composer.rememberedValue()
                    if (deleteChanged || delete === empty) {
                        // Deletion uses SkinAction with index 28 and no scope, while selection
                        // uses LocalSkinSelect with the scope.
                        delete = SkinAction(context, skin, revision, 28)
                        composer.updateRememberedValue(delete)
                    }
                    SkinOptionRow(rowLabel, isActive, rowTag, onSelect, delete as () -> Unit, composer, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SkinsScreenRestart(state, changed, 19))
            }
        }

        // Hashes the file in 256 KiB chunks and returns 64 lowercase hex digits. Each byte is
        // split into high and low nibbles masked with 15, so a negative byte such as -1 still
        // gives ff. I/O errors propagate to the caller.
        @JvmStatic
        fun sha256OfFile(file: File): String {
            val digest = MessageDigest.getInstance("SHA-256")
            val buffer = ByteArray(256 * 1024)

            file.inputStream().buffered().use { stream ->
                while (true) {
                    val read = stream.read(buffer)
                    if (read < 0) break
                    if (read > 0) {
                        digest.update(buffer, 0, read)
                    }
                }
            }

            return digest.digest()
                .joinToString("") { byte ->
                    ((byte.toInt() shr 4) and 15).toString(16) + (byte.toInt() and 15).toString(16)
                }
        }

        // Emits one element with the LayoutPolicy(LayoutPolicy.BOX, 0.0f) measure policy and the
        // given modifier, using the same open, store and close sequence as the layout blocks
        // above.
        @JvmStatic
        fun addSpacer(composer: Composer, modifier: Modifier) {
            val measurePolicy = LayoutPolicy(LayoutPolicy.BOX, 0.0f)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val materialized = composer.materialize(modifier)
            val locals = composer.currentCompositionLocalMap
            val factory = LayoutNodes.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            LayoutNodes.set(composer, measurePolicy, LayoutNodes.SetMeasurePolicy)
            LayoutNodes.set(composer, locals, LayoutNodes.SetResolvedCompositionLocals)
            LayoutNodes.reconcile(composer, LayoutNodes.ApplyOnDeactivatedNodeAssertion)
            LayoutNodes.set(composer, materialized, LayoutNodes.SetModifier)
            LayoutNodes.set(composer, keyHash, LayoutNodes.SetCompositeKeyHash)
            composer.endNode()
        }

        // Returns the live HostFS directory from NativeApp, not the data directory. It first
        // checks that, in canonical form, this is the hostfs folder inside the app's data
        // directory. A mismatch throws IllegalStateException, which stops every installer and
        // checker built on it before any file is touched.
        @JvmStatic
        fun getNativeDataRoot(context: Context): File {
            val dataDirectory = File(EmulatorApplication.getDataDirectory(context)).canonicalFile
            val liveHostFsDirectory = File(NativeApp.getHostfsDir()).canonicalFile

            check(liveHostFsDirectory == File(dataDirectory, "hostfs").canonicalFile) {
                "Native HostFS directory mismatch."
            }

            return liveHostFsDirectory
        }

        // The importing flag is cleared first in both outcomes. A non-null skinId is selected for
        // gameSerial, the revision goes up by one so SkinsScreen reads its lists again, and a
        // localized status is shown. A null id leaves the selection alone and reports that no
        // controller images were found in sourceKind.
        @JvmStatic
        fun applyImportResult(
            importing: MutableState<Any?>,
            context: Context,
            gameSerial: String?,
            revision: MutableIntState,
            status: MutableState<Any?>,
            skinId: String?,
            sourceKind: String
        ) {
            importing.value = false

            if (skinId != null) {
                SkinStore.selectSkin(context, skinId, gameSerial)
                revision.intValue = revision.intValue + 1
                status.value = Translations.get("skins.status.importedAndSelected")
                return
            }

            status.value = "No ic_controller_*.png images found in that $sourceKind."
        }

        // True only when the pack folder under the HostFS directory holds exactly 506 regular
        // files at any depth, and its ELF has the fixed length and hash. A missing folder gives
        // false directly, and any exception, including a HostFS mismatch, gives false through
        // runCatching. The ELF is hashed on every call.
        @JvmStatic
        fun isUndubInstalled(context: Context): Boolean {
            return runCatching {
                val directory = File(getNativeDataRoot(context), "Persona3FES-Undub-v12").canonicalFile
                val installedElf = File(directory, "SLUS_216.21.elf")
                var installed = false
                if (directory.isDirectory) {
                    val fileCount = directory.walkTopDown().count { it.isFile }
                    // The cheaper count and length tests come first in the && chain, so a
                    // wrong-sized ELF is rejected without being read.
                    installed = fileCount == 506 &&
                        installedElf.isFile &&
                        installedElf.length() == 9096860L &&
                        sha256OfFile(installedElf) == "d1b163eb20cb72d8764d2b94a8751abfc9e82fce7ae9e692dfaf97d64e3957bc"
                }
                installed
            }.getOrDefault(false)
        }

        // Builds the name, then the parameter types rendered by ReflectClassUtilKt.getDesc between
        // parentheses with an empty separator, then getDesc of the return type.
        @JvmStatic
        fun methodSignature(method: Method): String {
            return method.name + method.parameterTypes.joinToString("", "(", ")") { ReflectClassUtilKt.getDesc(it) } + ReflectClassUtilKt.getDesc(method.returnType)
        }

        // Hashes an in-memory array and renders it as lowercase hex through Character.forDigit.
        // The output has the same format as sha256OfFile, so the two can be compared directly.
        @JvmStatic
        fun sha256Hex(bytes: ByteArray): String {
            val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
            val hex = StringBuilder(digest.size * 2)

            for (byte in digest) {
                val value = byte.toInt() and 0xFF
                hex.append(Character.forDigit(value ushr 4, 16))
                hex.append(Character.forDigit(value and 0x0F, 16))
            }

            return hex.toString()
        }

        // Installs the pack from a chosen ZIP in two phases. First the manifest, which must be the
        // first entry, is read, hashed and parsed into a name, size and SHA-256 per file, and free
        // space is checked. Then each later entry is streamed into a staging folder, verified and
        // moved into place. When the ZIP ends, the staged tree is compared with the manifest and
        // moved whole to the final folder. Any failed check throws IllegalStateException. Progress
        // goes to l as a file count and a message.
        @JvmStatic
        suspend fun importUndubZip(context: Context, uri: Uri, l: suspend (Int, String) -> Unit) {
            // Checked here, again before every entry and once more before the final move, so
            // starting gameplay during the import aborts it.
            requireGameplayStopped()

            val nativeDirectory = getNativeDataRoot(context)
            if (!nativeDirectory.isDirectory && !nativeDirectory.mkdirs()) {
                error("Cannot create native texture directory.")
            }
            val finalDirectory = File(nativeDirectory, "Persona3FES-Undub-v12")
            // An existing final folder is never replaced; the import refuses before creating
            // anything.
            if (finalDirectory.exists()) {
                error("A replacement texture directory already exists. Nothing will be overwritten.")
            }

            // The staging and scratch folders have fixed names, so an interrupted import leaves
            // them for the next attempt, which reuses staged files that still verify.
            val stagingDirectory = File(nativeDirectory, ".persona-undub-import-57837ff393da").canonicalFile
            val scratchDirectory = File(nativeDirectory, ".persona-undub-scratch-57837ff393da").canonicalFile
            // Requiring each canonical folder's parent to be nativeDirectory rejects names that
            // resolve elsewhere, for example through a symbolic link.
            if (stagingDirectory.parentFile != nativeDirectory || scratchDirectory.parentFile != nativeDirectory) {
                error("Check failed.")
            }
            if (!stagingDirectory.isDirectory && !stagingDirectory.mkdirs()) {
                error("Cannot create import staging directory.")
            }
            if (!scratchDirectory.isDirectory && !scratchDirectory.mkdirs()) {
                error("Cannot create temporary texture directory.")
            }

            val currentContext = coroutineContext
            val inputStream = context.contentResolver.openInputStream(uri)
                ?: error("Cannot open selected Undub ZIP.")
            // One 256 KiB buffer is shared by the manifest read and every entry copy.
            val buffer = ByteArray(262144)

            ZipInputStream(inputStream.buffered()).use { input ->
                val firstEntry = input.nextEntry ?: throw IllegalStateException("Empty Undub ZIP.")
                // A ZIP whose first entry is anything else is rejected with a hint, before any
                // texture is read.
                if (firstEntry.name != "PERSONA-UNDUB-MANIFEST.json" || firstEntry.isDirectory) {
                    throw IllegalStateException("Select the prepared Persona Undub ZIP, not the original 7z.")
                }

                val bytes = ByteArrayOutputStream()
                while (true) {
                    currentContext.ensureActive()
                    val read = input.read(buffer)
                    if (read < 0) break
                    // The manifest is capped at 4194304 bytes (4 MiB). The check runs before each
                    // write, so no more than that is ever buffered.
                    if (bytes.size() + read > 4194304) {
                        throw IllegalStateException("Undub manifest is too large.")
                    }
                    bytes.write(buffer, 0, read)
                }
                input.closeEntry()

                val manifestBytes = bytes.toByteArray()
                // The manifest must match a fixed hash, so its names, sizes and hashes can only be
                // the one expected set.
                if (sha256Hex(manifestBytes) != "57837ff393da1bad895fef52a319f1ec98ffa648d67f1459e44593f1a594f3f4") {
                    throw IllegalStateException("Undub manifest checksum mismatch.")
                }

                val manifest = JSONObject(String(manifestBytes, Charsets.UTF_8))
                if (manifest.getString("serial") != "SLUS-21621") {
                    throw IllegalStateException("Check failed.")
                }
                if (manifest.getString("crc") != "94A82AAA") {
                    throw IllegalStateException("Check failed.")
                }

                val files = manifest.getJSONObject("files")
                val checksums = LinkedHashMap<String, ExpectedChecksum>()
                val keys = files.keys()
                while (keys.hasNext()) {
                    val name = keys.next()
                    // Each manifest name is validated up front; the returned File is discarded
                    // here and only a possible exception matters.
                    resolveSafeChildFile(stagingDirectory, name)
                    val entryMetadata = files.getJSONObject(name)
                    val size = entryMetadata.getLong("size")
                    val sha256 = entryMetadata.getString("sha256")
                    // Sizes must lie between 0 and 50417664 inclusive, and hashes must be exactly
                    // 64 lowercase hex digits, the format that sha256OfFile produces.
                    if (0L > size || size >= 50417665L) {
                        throw IllegalStateException("Check failed.")
                    }
                    if (!Regex("[0-9a-f]{64}").matches(sha256)) {
                        throw IllegalStateException("Check failed.")
                    }
                    checksums[name] = ExpectedChecksum(size, sha256)
                }

                // Both the count of 506 names and the sum of all sizes must match fixed totals
                // before anything is written.
                if (checksums.size != 506) {
                    throw IllegalStateException("Unexpected Undub pack contents.")
                }
                var totalBytes = 0L
                for (expected in checksums.values) {
                    totalBytes += expected.size
                }
                if (totalBytes != 573456172L) {
                    throw IllegalStateException("Unexpected Undub pack contents.")
                }

                // Files already staged with the right size need no new space.
                var required = 0L
                // Example: with 500 files already staged at their expected sizes, only the six
                // missing sizes count. The check then asks for 268435456 bytes (256 MiB) of
                // headroom on top of that.
                for ((name, expected) in checksums) {
                    var needed = expected.size
                    val existing = resolveSafeChildFile(stagingDirectory, name)
                    if (existing.isFile && existing.length() == needed) {
                        needed = 0L
                    }
                    required += needed
                }
                if (nativeDirectory.usableSpace < 268435456L + required) {
                    throw IllegalStateException("Not enough free storage to install Japanese assets.")
                }

                // seen records names in arrival order, which catches duplicates now and missing
                // entries at the end.
                val seen = LinkedHashSet<String>()
                l(0, "Verified pack manifest")
                var processed = 0

                while (true) {
                    currentContext.ensureActive()
                    requireGameplayStopped()
                    // ZipInputStream returns null after the last entry, which starts the final
                    // verification and move.
                    val entry = input.nextEntry
                    if (entry == null) {
                        // Each manifest name must have appeared; duplicates were already rejected,
                        // so equal sets mean each name came exactly once.
                        if (seen != checksums.keys) {
                            throw IllegalStateException("Texture ZIP is incomplete.")
                        }
                        // The staging tree can hold leftovers from earlier attempts. Any file not
                        // in the manifest fails the import rather than being deleted; before
                        // comparing, the ELF name is lowercased as in resolveSafeChildFile.
                        val stagedFiles = stagingDirectory.walkTopDown()
                            .filter { it.isFile }
                            .map { it.relativeTo(stagingDirectory).invariantSeparatorsPath }
                            .toSet()
                        val expectedFiles = checksums.keys.map { name ->
                            if (name == "SLUS_216.21.ELF") "SLUS_216.21.elf" else name
                        }
                        if (stagedFiles != expectedFiles.toSet()) {
                            throw IllegalStateException("Unexpected files in staged Undub pack.")
                        }
                        currentContext.ensureActive()
                        requireGameplayStopped()
                        if (finalDirectory.exists()) {
                            throw IllegalStateException("Undub directory appeared during import.")
                        }
                        // The staging folder is renamed as a whole with ATOMIC_MOVE, so the final
                        // folder appears either complete or not at all. Files.move throws if the
                        // file system cannot do this atomically.
                        Files.move(stagingDirectory.toPath(), finalDirectory.toPath(), StandardCopyOption.ATOMIC_MOVE)
                        if (!finalDirectory.isDirectory) {
                            throw IllegalStateException("Final texture directory unavailable.")
                        }
                        break
                    }

                    val name = entry.name
                    if (entry.isDirectory) {
                        throw IllegalStateException("Unexpected directory entry in prepared ZIP.")
                    }
                    val expected = checksums[name] ?: throw IllegalStateException("Unexpected texture: $name")
                    val expectedSha256 = expected.sha256
                    val expectedSize = expected.size
                    if (!seen.add(name)) {
                        throw IllegalStateException("Duplicate texture entry.")
                    }
                    // ZipEntry.size is -1 when the entry header does not record a size, so the
                    // declared size is compared only when it is known. copyVerifiedEntry enforces
                    // the limit in either case.
                    if (entry.size >= 0L && entry.size != expectedSize) {
                        throw IllegalStateException("Unexpected texture entry size.")
                    }

                    val target = resolveSafeChildFile(stagingDirectory, name)
                    // An already verified staged file is only checked, not rewritten.
                    val temporary = if (target.isFile && target.length() == expectedSize && sha256OfFile(target) == expectedSha256) {
                        null
                    } else {
                        // A new, uniquely named temporary file in the scratch folder keeps partial
                        // data out of the staging tree.
                        File.createTempFile("texture-", ".partial", scratchDirectory)
                    }

                    try {
                        val digest = MessageDigest.getInstance("SHA-256")
                        val counter = Ref.LongRef()
                        // With no temporary file, the entry's bytes are still counted and hashed,
                        // so the ZIP contents are verified even for a file that is already staged.
                        if (temporary == null) {
                            copyVerifiedEntry(currentContext, input, buffer, counter, expected, digest, null)
                        } else {
                            FileOutputStream(temporary).use { output ->
                                copyVerifiedEntry(currentContext, input, buffer, counter, expected, digest, output)
                            }
                        }

                        // Uses the same lowercase hex encoding as sha256OfFile, so it compares
                        // directly with the manifest value.
                        val actualSha256 = digest.digest().joinToString("") { byte ->
                            ((byte.toInt() shr 4) and 15).toString(16) + (byte.toInt() and 15).toString(16)
                        }
                        // The count must equal the expected size exactly. copyVerifiedEntry only
                        // rejects overshoot, so a short entry is caught here.
                        if (counter.element != expectedSize || actualSha256 != expectedSha256) {
                            throw IllegalStateException("Texture checksum mismatch: $name")
                        }

                        if (temporary != null) {
                            // The temporary file is read back from storage and hashed again, which
                            // catches writes that did not land as streamed.
                            if (temporary.length() != expectedSize || sha256OfFile(temporary) != expectedSha256) {
                                throw IllegalStateException("Texture storage readback mismatch.")
                            }
                            val parentFile = target.parentFile ?: throw IllegalStateException("Texture parent missing.")
                            if (!parentFile.isDirectory && !parentFile.mkdirs()) {
                                throw IllegalStateException("Cannot create texture subdirectory.")
                            }
                            // REPLACE_EXISTING overwrites a staged file that failed verification.
                            // The scratch and staging folders both sit directly inside
                            // nativeDirectory, which keeps the atomic move on one file system.
                            Files.move(
                                temporary.toPath(),
                                target.toPath(),
                                StandardCopyOption.ATOMIC_MOVE,
                                StandardCopyOption.REPLACE_EXISTING
                            )
                        }
                    } finally {
                        // Runs on success too, but after a successful move the temporary path no
                        // longer exists, so only a failed attempt leaves something to delete.
                        if (temporary != null && temporary.exists()) {
                            temporary.delete()
                        }
                    }

                    input.closeEntry()
                    // Progress is reported after every 50th file and after the 506th.
                    processed++
                    if (processed % 50 == 0 || processed == 506) {
                        l(processed, "Installing Japanese assets")
                    }
                }
            }

            // The logged totals are the fixed expected values; reaching this line means every
            // check above has passed.
            Log.i(
                "PersonaUndub",
                "PERSONA_UNDUB_IMPORT_COMPLETE count=506 bytes=573456172 manifest=57837ff393da1bad895fef52a319f1ec98ffa648d67f1459e44593f1a594f3f4"
            )
            l(506, "Japanese Undub installed and verified")
        }

        // Requires three things at once: EmulatorApplication.nativeReady.value is true, the run
        // state is STOPPED, and NativeApp has no active VM. Otherwise check throws
        // IllegalStateException with the shown message. A non-Boolean nativeReady value fails the
        // cast instead.
        @JvmStatic
        fun requireGameplayStopped() {
            check(
                EmulatorApplication.nativeReady.value as Boolean &&
                    EmulatorApplication.eState.value == EmulatorRunState.STOPPED &&
                    !NativeApp.hasActiveVM()
            ) { "Exit gameplay before installing Japanese assets." }
        }

        // Reads a two-level JSON object into nested maps of Float. null gives an empty map, and
        // top-level values that are not objects are skipped. Inner values that cannot be read as
        // numbers become 0.0 through optDouble's default, and inner objects that end up empty are
        // dropped. Example: {a: {x: 1.5, y: "z"}, b: 3, c: {}} gives {a: {x: 1.5, y: 0.0}}.
        @JvmStatic
        fun parseFloatMap(obj: JSONObject?): Map<String, Map<String, Float>> {
            if (obj == null) {
                return emptyMap()
            }

            return buildMap {
                for (key in obj.keys()) {
                    val nestedObject = obj.optJSONObject(key) ?: continue
                    val nestedResult = buildMap {
                        for (nestedKey in nestedObject.keys()) {
                            put(nestedKey, nestedObject.optDouble(nestedKey, 0.0).toFloat())
                        }
                    }

                    if (nestedResult.isNotEmpty()) {
                        put(key, nestedResult)
                    }
                }
            }
        }

        // Throws IllegalArgumentException through require, first when either bound is zero or
        // negative and then when min exceeds max. Examples: (0, 3) fails the first test, (4, 2)
        // fails the second, and (1, 1) passes.
        @JvmStatic
        fun checkLineRange(minLines: Int, maxLines: Int) {
            require(minLines > 0 && maxLines > 0) {
                "both minLines $minLines and maxLines $maxLines must be greater than zero"
            }
            require(minLines <= maxLines) {
                "minLines $minLines must be less than or equal to maxLines $maxLines"
            }
        }

        // The reverse of parseFloatMap. A category is skipped when its name or its entry map is
        // empty, so a round trip drops the same empty inner maps. Every number is narrowed to
        // Float, so a Double such as 0.1 is stored with Float precision.
        @JvmStatic
        fun toJsonFloatMap(map: Map<String, Map<String, Number>>): JSONObject {
            val root = JSONObject()

            for ((category, entries) in map) {
                if (category.isEmpty() || entries.isEmpty()) {
                    continue
                }

                val nestedObject = JSONObject()
                for ((key, value) in entries) {
                    nestedObject.put(key, value.toFloat())
                }
                root.put(category, nestedObject)
            }

            return root
        }

        // Copies file into a recovery folder under filesDir as a new original-*.ini temporary
        // file, syncs it to storage, then compares the SHA-256 of source and copy. A missing or
        // non-regular file returns silently. Each call creates a fresh backup and keeps the
        // earlier ones.
        @JvmStatic
        fun backupConfigFile(context: Context, file: File) {
            if (!file.isFile) {
                return
            }

            val backupDirectory = File(context.filesDir, "persona-undub-recovery")
            check(backupDirectory.isDirectory || backupDirectory.mkdirs())

            val backup = File.createTempFile("original-", ".ini", backupDirectory)
            file.inputStream().use { input ->
                backup.outputStream().use { output ->
                    input.copyTo(output, DEFAULT_BUFFER_SIZE)
                    // fd.sync forces the copy to storage before the hash check, so a verified
                    // backup is on disk before the caller edits the original.
                    output.fd.sync()
                }
            }

            check(sha256OfFile(file) == sha256OfFile(backup)) {
                "Undub configuration backup verification failed."
            }
        }

        // Returns the composition when present; null goes to error with the message Inconsistent
        // composition.
        @JvmStatic
        fun requireComposition(composition: Composition?): Composition {
            return composition ?: error("Inconsistent composition")
        }

        /** Returns the line range of an INI section: the header index and the index after its last line. */
        @JvmStatic
        fun findIniSection(section: String, lines: List<String>): Pair<Int, Int>? {
            // Header lines are matched through equals(ignoreCase = true) on the trimmed line, so
            // surrounding spaces are ignored. No header gives null and one header gives its range.
            // Two or more headers are reported through Logger.report and also give null. Example:
            // [A], x=1, [B], y=2 gives (0, 2) for A and (2, 4) for B.
            val headers = ArrayList<Int>()
            for (index in lines.indices) {
                if (lines[index].trim().equals("[$section]", ignoreCase = true)) {
                    headers.add(index)
                }
            }

            if (headers.size <= 1) {
                val start = headers.firstOrNull() ?: return null
                var end: Int? = null
                for (index in start + 1 until lines.size) {
                    // The section ends at the next line that looks like any header after trimming.
                    // When no such line follows, the section ends at lines.size.
                    if (lines[index].trim().startsWith("[") && lines[index].trim().endsWith("]")) {
                        end = index
                        break
                    }
                }
                return Pair(start, end ?: lines.size)
            }

            Logger.report("Duplicate INI section: " + section)
            return null
        }

        // Dispatches on node.focusState.ordinal. Ordinals 0 and 2 search the children backward.
        // Ordinal 1 needs a child from node.activeChild: a child at 1 is searched into first, then
        // searchFocusedSibling runs in direction 2, then the child itself is tried when its
        // fetchFocusProperties().canFocus is set. A child at 0 or 2 leads only to
        // searchFocusedSibling, and one at 3 throws. Ordinal 3 searches the children backward and
        // then node itself when fetchFocusProperties().canFocus is set.
        @JvmStatic
        fun searchNodeAny(node: FocusTargetNode, predicate: (FocusTargetNode) -> Boolean): Boolean {
            when (node.focusState.ordinal) {
                0, 2 -> return searchChildrenReverse(node, predicate)
                1 -> {
                    val child = node.activeChild ?: error("ActiveParent must have a focusedChild")
                    return when (child.focusState.ordinal) {
                        1 -> searchNodeAny(child, predicate) ||
                            searchFocusedSibling(node, child, 2, predicate) ||
                            child.fetchFocusProperties().canFocus && predicate.invoke(child) as Boolean
                        0, 2 -> searchFocusedSibling(node, child, 2, predicate)
                        3 -> error("ActiveParent must have a focusedChild")
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                3 -> return searchChildrenReverse(node, predicate) ||
                    (if (node.fetchFocusProperties().canFocus) predicate.invoke(node) as Boolean else false)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Switches the Japanese HostFS patch off in the 94A82AAA.ini profile inside directory. It
        // removes the patch from Patches Enable, adds it to Patches Disable, adds a marker entry
        // to Enable and sets EmuCore HostFs to false. Nothing is written when the profile is
        // missing or mentions the patch in neither list. The original is backed up first, and the
        // new text is written through writeFileAtomically, then read back and checked.
        @JvmStatic
        fun disableJapaneseHostFsProfile(context: Context, directory: File) {
            requireGameplayStopped()
            val profile = File(directory, "94A82AAA.ini").canonicalFile
            // The canonical profile must sit directly inside directory's canonical form, so a
            // symbolic link that points elsewhere is refused.
            if (profile.parentFile != directory.canonicalFile) {
                error("Check failed.")
            }
            if (!profile.isFile) {
                return
            }

            val original = profile.readBytes()
            // Lines are read without a byte-order mark, and none is added back on writing.
            val lines = ArrayList(String(original, Charsets.UTF_8).removePrefix("\ufeff").lines())
            val enabled = readIniValues("Patches", "Enable", lines)
            val disabled = readIniValues("Patches", "Disable", lines)
            if (!enabled.contains("Persona Japanese HostFS") && !disabled.contains("Persona Japanese HostFS")) {
                return
            }

            backupConfigFile(context, profile)
            val remaining = enabled.filter { it != "Persona Japanese HostFS" }
            // Remaining enabled entries keep their order and the marker goes last. Example: Enable
            // [a, <patch>] with Disable [b] becomes Enable [a, <marker>] and Disable [b, <patch>].
            // setIniValues drops duplicates, so Disable never lists the patch twice.
            setIniValues(lines, "Patches", "Enable", remaining + "Persona_Mod_Manager_Exact_CRC_Scope_V1")
            setIniValues(lines, "Patches", "Disable", disabled + "Persona Japanese HostFS")
            setIniValues(lines, "EmuCore", "HostFs", listOf("false"))

            // The file is read again and compared byte for byte with what was parsed, so a change
            // made between reading and writing aborts the edit instead of being overwritten.
            if (!Arrays.equals(profile.readBytes(), original)) {
                error("ELF profile changed during English cleanup.")
            }
            // Lines are joined with \n, trailing whitespace is trimmed and one final newline is
            // added, so CRLF line endings become LF.
            val text = lines.joinToString("\n").trimEnd() + "\n"
            writeFileAtomically(profile, text.toByteArray(Charsets.UTF_8))

            // Verification reads the written file again and checks all three changes, not only
            // that the bytes arrived.
            val written = profile.readText(Charsets.UTF_8).lines()
            if (readIniValues("Patches", "Enable", written).contains("Persona Japanese HostFS")) {
                error("Check failed.")
            }
            if (!readIniValues("Patches", "Disable", written).contains("Persona Japanese HostFS")) {
                error("Check failed.")
            }
            if (readIniValues("EmuCore", "HostFs", written) != listOf("false")) {
                error("Check failed.")
            }
            Log.i("PersonaUndub", "PERSONA_ELF_PROFILE_ENGLISH_CLEAN")
        }

        // Returns a Boolean state slot, created as false on the first pass. It also hands
        // ComposeCalls.launchedEffect an InteractionCollector built from interactions and that
        // state, keyed on interactions. The state object persists, and only the collector is
        // rebuilt when interactions change.
        @JvmStatic
        fun rememberInteractionState(interactions: InteractionSource, composer: Composer, changed: Int): MutableState<Any?> {
            var cached = composer.rememberedValue()
            val empty = Composer.Empty
            if (cached === empty) {
                cached = mutableStateOf<Any?>(false)
                composer.updateRememberedValue(cached)
            }
            val state = cached as MutableState<Any?>
            // Reads interactions' bits in changed. When (changed & 0xe) xor 6 is above 4, the
            // caller gave no verdict and composer.changed decides; (changed & 6) == 4 means
            // changed. Examples: changed 0 or 8 asks composer.changed, 4 gives true, and 2 or 6
            // give false without asking.
            val sourceChanged = (((changed and 0xe) xor 6) > 4 && composer.changed(interactions)) || (changed and 6) == 4
            var collector = composer.rememberedValue()
            if (sourceChanged || collector === empty) {
                collector = InteractionCollector(interactions, state, null, 14)
                composer.updateRememberedValue(collector)
            }
            ComposeCalls.launchedEffect(interactions, collector as suspend CoroutineScope.() -> Unit, composer)
            return state
        }

        // Edges count as inside on all four sides. Example: rect 0, 0, 10, 10 contains (10, 5) and
        // (0, 0) but not (10.1, 5). A NaN coordinate fails every comparison and gives false.
        @JvmStatic
        fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
            val left = rect.left
            if (x <= rect.right && left <= x) {
                val top = rect.top
                if (y <= rect.bottom && top <= y) {
                    return true
                }
            }
            return false
        }

        /** Replaces every `key = value` line of a section, creating the section when missing. */
        @JvmStatic
        fun setIniValues(lines: ArrayList<String>, section: String, key: String, values: List<String>) {
            // A missing section is appended at the end after a blank line, so the second lookup
            // finds it.
            if (findIniSection(section, lines) == null) {
                lines.add("")
                lines.add("[$section]")
            }
            val range = findIniSection(section, lines)!!
            // Walks from the section's last line back to the line after the header, so removing a
            // line never shifts a line still to be visited.
            var index = range.second - 1
            val first = range.first + 1
            if (first <= index) {
                while (true) {
                    if (lines[index].contains('=') && lines[index].substringBefore('=').trim().equals(key, ignoreCase = true)) {
                        lines.removeAt(index)
                    }
                    if (index == first) {
                        break
                    }
                    index--
                }
            }
            val insertAt = range.first + 1
            // New lines go directly after the header, in the given order with duplicates removed,
            // written as key = value. Example: [P], Enable = a, x = 1 with values b, b, c becomes
            // [P], Enable = b, Enable = c, x = 1.
            val newLines = values.distinct().map { value -> "$key = $value" }
            lines.addAll(insertAt, newLines)
        }

        // Looks up content providers for the LOAD_EMOJI_FONT intent, picks the first one from a
        // system app, and builds a font request from its authority, package and signing
        // certificates. Returns null when no such provider exists or its package cannot be found.
        // Signatures are read through DefaultEmojiCompatConfigHelper_API28 on API level 28 and
        // above and through DefaultEmojiCompatConfigHelper below it.
        @JvmStatic
        fun createEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
            val helper: DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper = if (Build.VERSION.SDK_INT >= 28) DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28() else DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper()
            val packageManager = context.packageManager
            Objects.requireNonNull(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")

            // Only providers from system apps are trusted.
            var provider: ProviderInfo? = null
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val providerInfo = resolveInfo.providerInfo ?: continue
                val applicationInfo = providerInfo.applicationInfo
                // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM.
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    provider = providerInfo
                    break
                }
            }

            val request: FontRequest?
            if (provider != null) {
                request = try {
                    val authority = provider.authority
                    val packageName = provider.packageName
                    val signatures = helper.getSigningSignatures(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    // Each signature's bytes go into one list, and that list becomes the only
                    // element of the certificates argument.
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList<List<ByteArray>>(certificates))
                } catch (e: PackageManager.NameNotFoundException) {
                    // A provider whose package cannot be found at lookup time is logged with
                    // Log.wtf and treated as absent.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                request = null
            }
            return if (request != null) FontRequestEmojiCompatConfig(context, request) else null
        }

        // Returns the trimmed text after the first = of each line in the section whose key, before
        // that =, matches through equals(key, ignoreCase = true). A missing section gives an empty
        // list. Example: Enable = a=b yields a=b. Lines without = are ignored.
        @JvmStatic
        fun readIniValues(section: String, key: String, lines: List<String>): List<String> {
            val range = findIniSection(section, lines) ?: return emptyList()
            val body = lines.subList(range.first + 1, range.second)
            val matching = ArrayList<String>()
            for (line in body) {
                if (line.contains('=') && line.substringBefore('=').trim().equals(key, ignoreCase = true)) {
                    matching.add(line)
                }
            }
            return matching.map { it.substringAfter('=').trim() }
        }

        // Places a circle of the given diameter at the right edge of scope.size, moved in by
        // inset, and centres it vertically. The centre is packed back into one Long, with x bits
        // high and y bits low, for scope.drawCircle. Example: width 100, height 24, diameter 8 and
        // inset 4 give radius 4 and centre (92, 12).
        @JvmStatic
        fun drawEndCircle(scope: DrawScope, color: Long, diameter: Float, inset: Float) {
            val radius = diameter / 2.0f
            val centerX = scope.size.width - radius - inset
            // Masking with 0xffffffffL before toInt keeps only the low 32 bits, which hold the
            // height.
            val centerY = scope.size.height / 2.0f
            scope.drawCircle(
                Color(color.toULong()),
                radius,
                Offset(centerX, centerY)
            )
        }

        // Writes bytes to a temporary file in the same folder, syncs it and checks its hash. It
        // then moves the file over the target with ATOMIC_MOVE and REPLACE_EXISTING and checks the
        // target's hash again. Keeping the temporary file beside the target keeps the move on one
        // file system, which ATOMIC_MOVE needs.
        @JvmStatic
        fun writeFileAtomically(file: File, bytes: ByteArray) {
            val parent = file.parentFile ?: error("Missing parent")

            check(parent.isDirectory || parent.mkdirs())
            val temporary = File.createTempFile(".persona-voice-", ".partial", parent)

            try {
                temporary.outputStream().use { output ->
                    output.write(bytes)
                    output.fd.sync()
                }

                check(sha256OfFile(temporary) == sha256Hex(bytes))
                Files.move(
                    temporary.toPath(),
                    file.toPath(),
                    StandardCopyOption.ATOMIC_MOVE,
                    StandardCopyOption.REPLACE_EXISTING
                )
                check(sha256OfFile(file) == sha256Hex(bytes))
            } finally {
                // After a successful move the temporary path is gone, so this only removes what a
                // failed write or check left behind.
                if (temporary.exists()) {
                    temporary.delete()
                }
            }
        }

        // Equal bounds collapse to lower itself; otherwise a new FlexibleTypeImpl pairs the two
        // bounds.
        @JvmStatic
        fun combineTypes(lower: SimpleType, upper: SimpleType): UnwrappedType {
            if (lower == upper) {
                return lower
            }

            return FlexibleTypeImpl(lower, upper)
        }

        // Forward counterpart of searchNodeAny. Ordinals 0 and 2 search the children forward.
        // Ordinal 1 searches into the child from node.activeChild, then runs searchFocusedSibling
        // in direction 1. Ordinal 3 returns the predicate's result on node when
        // fetchFocusProperties().canFocus is set, without looking at children; otherwise it
        // searches the children forward.
        @JvmStatic
        fun searchNodeOnly(node: FocusTargetNode, predicate: (FocusTargetNode) -> Boolean): Boolean {
            when (node.focusState.ordinal) {
                0, 2 -> return searchChildrenForward(node, predicate)
                1 -> {
                    val child = node.activeChild ?: error("ActiveParent must have a focusedChild")
                    return searchNodeOnly(child, predicate) || searchFocusedSibling(node, child, 1, predicate)
                }
                3 -> {
                    if (node.fetchFocusProperties().canFocus) {
                        return predicate.invoke(node) as Boolean
                    }
                    return searchChildrenForward(node, predicate)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Builds a MemberSignature key from name and desc: a JvmMemberSignature.Method joins them
        // directly, while a JvmMemberSignature.Field puts # between them. Any other
        // JvmMemberSignature throws NoWhenBranchMatchedException.
        @JvmStatic
        fun toDescriptorKey(signature: JvmMemberSignature): MemberSignature {
            return when (signature) {
                is JvmMemberSignature.Method -> ReflectCompanions.methodSignature(signature.name, signature.desc)
                is JvmMemberSignature.Field -> ReflectCompanions.fieldSignature(signature.name, signature.desc)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Tries the siblings in the given direction first. Only when none matched does it call
        // parent.searchBeyondBounds with a block built from the focus owner's
        // activeFocusTargetNode, parent, child, direction and predicate. A null from
        // searchBeyondBounds counts as false.
        @JvmStatic
        fun searchFocusedSibling(parent: FocusTargetNode, focusedChild: FocusTargetNode, direction: Int, predicate: (FocusTargetNode) -> Boolean): Boolean {
            if (searchFocusInDirection(parent, focusedChild, direction, predicate)) {
                return true
            }

            // The casts require parent.requireOwner() to be the expected owner type, whose
            // focusOwner is also of the expected type; anything else throws ClassCastException.
            val activeTarget = parent.requireOwner().focusOwner.activeFocusTargetNode
            val result = parent.searchBeyondBounds(if (direction == 1) FocusDirection.Next else FocusDirection.Previous) { if (parent.requireOwner().focusOwner.activeFocusTargetNode != activeTarget) true else searchFocusInDirection(parent, focusedChild, direction, predicate).takeIf { found -> found || !hasMoreContent } }
            if (result != null) {
                return result
            }
            return false
        }

        // annotationType() gives the declared annotation interface rather than its runtime proxy
        // class, and that interface is resolved through Reflection.getOrCreateKotlinClass.
        @JvmStatic
        fun annotationKClass(annotation: Annotation): KClass<*> {
            return Reflection.getOrCreateKotlinClass(annotation.annotationType())
        }

        // Builds a SelectableChipColors once per ColorScheme and caches it in
        // colors.defaultFilterChipColorsCached, so later calls return the cached object even if
        // the colours have changed since. Color.Transparent fills the first and fifth slots, and
        // the others come from ColorSchemeKt.fromToken lookups. Four of those lookups also pass
        // through Color.copy(alpha = ...) with a second FilterChipTokens key.
        @JvmStatic
        fun getOrCreateColorScheme(colors: ColorScheme): SelectableChipColors {
            val cached = colors.defaultFilterChipColorsCached
            if (cached == null) {
                val transparent = Color.Transparent.value.toLong()
                val d = ColorSchemeKt.fromToken(colors, FilterChipTokens.UnselectedLabelTextColor)
                val d1 = ColorSchemeKt.fromToken(colors, FilterChipTokens.UnselectedLeadingIconColor)
                val d2 = ColorSchemeKt.fromToken(colors, FilterChipTokens.UnselectedTrailingIconColor)
                val d3 = ColorSchemeKt.fromToken(colors, FilterChipTokens.DisabledLabelTextColor)
                val c = Color(d3.toULong()).copy(alpha = FilterChipTokens.DisabledLabelTextOpacity).value.toLong()
                val d4 = ColorSchemeKt.fromToken(colors, FilterChipTokens.DisabledLeadingIconColor)
                val c1 = Color(d4.toULong()).copy(alpha = FilterChipTokens.DisabledLeadingIconOpacity).value.toLong()
                val d5 = ColorSchemeKt.fromToken(colors, FilterChipTokens.DisabledTrailingIconColor)
                val c2 = Color(d5.toULong()).copy(alpha = FilterChipTokens.DisabledTrailingIconOpacity).value.toLong()
                val d6 = ColorSchemeKt.fromToken(colors, FilterChipTokens.FlatSelectedContainerColor)
                val d7 = ColorSchemeKt.fromToken(colors, FilterChipTokens.FlatDisabledSelectedContainerColor)
                val c3 = Color(d7.toULong()).copy(alpha = FilterChipTokens.FlatDisabledSelectedContainerOpacity).value.toLong()
                val d8 = ColorSchemeKt.fromToken(colors, FilterChipTokens.SelectedLabelTextColor)
                val d9 = ColorSchemeKt.fromToken(colors, FilterChipTokens.SelectedLeadingIconColor)
                val d10 = ColorSchemeKt.fromToken(colors, FilterChipTokens.SelectedTrailingIconColor)
                val created = SelectableChipColors(transparent, d, d1, d2, transparent, c, c1, c2, d6, c3, d8, d9, d10)
                colors.defaultFilterChipColorsCached = created
                return created
            }
            return cached
        }

        // Nonzero only for an ellipsized left-to-right line whose getLineLeft is negative. The
        // result is |lineLeft| plus the width left after the ellipsis glyph ends, halved for
        // centre alignment. Example: lineLeft -20, width 100 and an ellipsis 10 wide at x 60 give
        // an end of 90, so the result is 30, or 25 when centred.
        @JvmStatic
        fun ellipsisLeftOffset(layout: Layout, i: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(i)
            val isRightPinnedVisual =
                layout.getEllipsisCount(i) > 0 &&
                    layout.getParagraphDirection(i) == 1 &&
                    lineLeft < 0f

            if (!isRightPinnedVisual) {
                return 0f
            }

            // getLineStart plus getEllipsisStart turns the line-relative ellipsis start into an
            // absolute character offset for getPrimaryHorizontal.
            val ellipsisStart = layout.getLineStart(i)
            val ellipsisX = layout.getPrimaryHorizontal(
                ellipsisStart + layout.getEllipsisStart(i)
            ) - lineLeft
            val ellipsisRight = ellipsisX + paint.measureText("\u2026")
            val alignment = layout.getParagraphAlignment(i)

            return if (alignment != null && alignment == Layout.Alignment.ALIGN_CENTER) {
                Math.abs(lineLeft) + (layout.getWidth() - ellipsisRight) / 2f
            } else {
                Math.abs(lineLeft) + (layout.getWidth() - ellipsisRight)
            }
        }

        // Right-to-left mirror: nonzero only for an ellipsized line with direction -1 whose
        // getLineRight exceeds the width. Example: width 100, lineRight 120 and an ellipsis 10
        // wide at x 40 give ellipsisRight 90. The result is 100 - 120 - 10 = -30, or -25 when
        // centred.
        @JvmStatic
        fun ellipsisRightOffset(layout: Layout, i: Int, paint: Paint): Float {
            val isLeftPinnedVisual =
                layout.getEllipsisCount(i) > 0 &&
                    layout.getParagraphDirection(i) == -1 &&
                    layout.getWidth() < layout.getLineRight(i)

            if (!isLeftPinnedVisual) {
                return 0f
            }

            val ellipsisStart = layout.getLineStart(i)
            val ellipsisX = layout.getPrimaryHorizontal(
                ellipsisStart + layout.getEllipsisStart(i)
            )
            val ellipsisRight = layout.getLineRight(i) - ellipsisX + paint.measureText("\u2026")
            val alignment = layout.getParagraphAlignment(i)

            return if (alignment != null && alignment == Layout.Alignment.ALIGN_CENTER) {
                layout.getWidth() - layout.getLineRight(i) -
                    (layout.getWidth() - ellipsisRight) / 2f
            } else {
                layout.getWidth() - layout.getLineRight(i) -
                    (layout.getWidth() - ellipsisRight)
            }
        }
    }
}
